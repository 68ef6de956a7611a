/*
 * A script element for the keyword "twentyninth", whose matcher holds that word.
 */
package LorriRen;

public class TwentyNinthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyninth");

    public TwentyNinthKeywordElement(KeywordNode node) {
        super(node);
    }
}
