/*
 * A script element for the keyword "thirtyfourth", whose matcher holds that same word.
 */
package LorriRen;

public class ThirtyFourthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtyfourth");

    public ThirtyFourthKeywordElement(KeywordNode node) {
        super(node);
    }
}
