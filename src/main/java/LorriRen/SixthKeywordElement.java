/*
 * A script element for the keyword "sixth", whose matcher holds that word.
 */
package LorriRen;

public class SixthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("sixth");

    public SixthKeywordElement(KeywordNode node) {
        super(node);
    }
}
