/*
 * A script element for the keyword "twelfth", whose matcher holds that word.
 */
package LorriRen;

public class TwelfthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twelfth");

    public TwelfthKeywordElement(KeywordNode node) {
        super(node);
    }
}
