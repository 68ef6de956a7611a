/*
 * A script element on a keyword node; MATCHER accepts exactly "ninth".
 */
package LorriRen;

public class NinthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("ninth");

    public NinthKeywordElement(KeywordNode node) {
        super(node);
    }
}
