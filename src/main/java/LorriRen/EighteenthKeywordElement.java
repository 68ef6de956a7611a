/*
 * A script element on a keyword node; MATCHER accepts exactly "eighteenth".
 */
package LorriRen;

public class EighteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("eighteenth");

    public EighteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
