/*
 * A script element for the keyword "seventeenth", whose matcher holds that word.
 */
package LorriRen;

public class SeventeenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("seventeenth");

    public SeventeenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
