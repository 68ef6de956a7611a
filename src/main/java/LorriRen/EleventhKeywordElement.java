/*
 * A script element on a keyword node; MATCHER accepts exactly "eleventh".
 */
package LorriRen;

public class EleventhKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("eleventh");

    public EleventhKeywordElement(KeywordNode node) {
        super(node);
    }
}
