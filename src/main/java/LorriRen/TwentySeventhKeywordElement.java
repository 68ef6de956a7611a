/*
 * A script element for the keyword "twentyseventh", whose matcher holds that same word.
 */
package LorriRen;

public class TwentySeventhKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentyseventh");

    public TwentySeventhKeywordElement(KeywordNode node) {
        super(node);
    }
}
