/*
 * A script element for the keyword "twentyfirst", whose matcher holds that word.
 */
package LorriRen;

public class TwentyFirstKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyfirst");

    public TwentyFirstKeywordElement(KeywordNode node) {
        super(node);
    }
}
