/*
 * A script element on a keyword node; MATCHER accepts exactly "fifth".
 */
package LorriRen;

public class FifthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("fifth");

    public FifthKeywordElement(KeywordNode node) {
        super(node);
    }
}
