/*
 * A script element for the keyword "twentieth", whose matcher holds that word.
 */
package LorriRen;

public class TwentiethKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("twentieth");

    public TwentiethKeywordElement(KeywordNode node) {
        super(node);
    }
}
