/*
 * A script element on a keyword node; MATCHER accepts exactly "first".
 */
package LorriRen;

public class FirstKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("first");

    public FirstKeywordElement(KeywordNode node) {
        super(node);
    }
}
