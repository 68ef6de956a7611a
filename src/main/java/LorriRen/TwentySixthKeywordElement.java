/*
 * A script element for the keyword "twentysixth", whose matcher holds that word.
 */
package LorriRen;

public class TwentySixthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentysixth");

    public TwentySixthKeywordElement(KeywordNode node) {
        super(node);
    }
}
