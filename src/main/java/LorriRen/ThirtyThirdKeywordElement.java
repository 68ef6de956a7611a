/*
 * A script element for the keyword "thirtythird", whose matcher holds that word.
 */
package LorriRen;

public class ThirtyThirdKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtythird");

    public ThirtyThirdKeywordElement(KeywordNode node) {
        super(node);
    }
}
