/*
 * A script element for the keyword "thirtieth", whose matcher holds that word.
 */
package LorriRen;

public class ThirtiethKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtieth");

    public ThirtiethKeywordElement(KeywordNode node) {
        super(node);
    }
}
