/*
 * A script element for the keyword "twentythird", whose matcher holds that word.
 */
package LorriRen;

public class TwentyThirdKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentythird");

    public TwentyThirdKeywordElement(KeywordNode node) {
        super(node);
    }
}
