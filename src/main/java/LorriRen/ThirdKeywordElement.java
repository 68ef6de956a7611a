/*
 * A script element for the keyword "third", whose matcher holds that word.
 */
package LorriRen;

public class ThirdKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("third");

    public ThirdKeywordElement(KeywordNode node) {
        super(node);
    }
}
