/*
 * A script element on a keyword node; MATCHER accepts exactly "eighth".
 */
package LorriRen;

public class EighthKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("eighth");

    public EighthKeywordElement(KeywordNode node) {
        super(node);
    }
}
