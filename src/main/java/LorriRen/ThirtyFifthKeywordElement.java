/*
 * A script element for the keyword "thirtyfifth", whose matcher holds that word.
 */
package LorriRen;

public class ThirtyFifthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtyfifth");

    public ThirtyFifthKeywordElement(KeywordNode node) {
        super(node);
    }
}
