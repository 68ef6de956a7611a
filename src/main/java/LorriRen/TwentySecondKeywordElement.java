/*
 * A script element for the keyword "twentysecond", whose matcher holds that same word.
 */
package LorriRen;

public class TwentySecondKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentysecond");

    public TwentySecondKeywordElement(KeywordNode node) {
        super(node);
    }
}
