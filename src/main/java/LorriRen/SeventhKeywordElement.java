/*
 * A script element for the keyword "seventh", whose matcher holds that word.
 */
package LorriRen;

public class SeventhKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("seventh");

    public SeventhKeywordElement(KeywordNode node) {
        super(node);
    }
}
