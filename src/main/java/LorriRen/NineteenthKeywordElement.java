/*
 * A script element on a keyword node; MATCHER accepts exactly "nineteenth".
 */
package LorriRen;

public class NineteenthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("nineteenth");

    public NineteenthKeywordElement(KeywordNode node) {
        super(node);
    }
}
