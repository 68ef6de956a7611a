/*
 * A script element for the keyword "twentyfourth", whose matcher holds that same word.
 */
package LorriRen;

public class TwentyFourthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyfourth");

    public TwentyFourthKeywordElement(KeywordNode node) {
        super(node);
    }
}
