/*
 * A script element for the keyword "thirtyfirst", whose matcher holds that word.
 */
package LorriRen;

public class ThirtyFirstKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtyfirst");

    public ThirtyFirstKeywordElement(KeywordNode node) {
        super(node);
    }
}
