/*
 * A script element for the keyword "twentyfifth", whose matcher holds that word.
 */
package LorriRen;

public class TwentyFifthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyfifth");

    public TwentyFifthKeywordElement(KeywordNode node) {
        super(node);
    }
}
