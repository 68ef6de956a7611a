/*
 * A script element for the keyword "thirteenth", whose matcher holds that word.
 */
package LorriRen;

public class ThirteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirteenth");

    public ThirteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
