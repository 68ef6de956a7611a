/*
 * A script element for the keyword "tenth", whose matcher holds that word.
 */
package LorriRen;

public class TenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("tenth");

    public TenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
