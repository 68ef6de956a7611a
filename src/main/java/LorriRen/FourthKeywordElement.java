/*
 * A script element on a keyword node; MATCHER accepts exactly "fourth".
 */
package LorriRen;

public class FourthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("fourth");

    public FourthKeywordElement(KeywordNode node) {
        super(node);
    }
}
