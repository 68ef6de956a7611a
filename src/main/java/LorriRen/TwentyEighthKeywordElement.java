/*
 * A script element for the keyword "twentyeighth", whose matcher holds that same word.
 */
package LorriRen;

public class TwentyEighthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyeighth");

    public TwentyEighthKeywordElement(KeywordNode node) {
        super(node);
    }
}
