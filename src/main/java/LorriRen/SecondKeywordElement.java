/*
 * A script element for the keyword "second", whose matcher holds that word.
 */
package LorriRen;

public class SecondKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("second");

    public SecondKeywordElement(KeywordNode node) {
        super(node);
    }
}
