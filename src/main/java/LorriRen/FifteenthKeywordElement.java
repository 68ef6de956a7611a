/*
 * A script element on a keyword node; MATCHER accepts exactly "fifteenth".
 */
package LorriRen;

public class FifteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("fifteenth");

    public FifteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
