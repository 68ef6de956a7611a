/*
 * A script element for the keyword "sixteenth", whose matcher holds that word.
 */
package LorriRen;

public class SixteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("sixteenth");

    public SixteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
