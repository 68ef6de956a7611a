/*
 * A script element on a keyword node; MATCHER accepts exactly "fourteenth".
 */
package LorriRen;

public class FourteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("fourteenth");

    public FourteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
