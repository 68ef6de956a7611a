/*
 * A script element for the keyword "thirtysecond", whose matcher holds that same word.
 */
package LorriRen;

public class ThirtySecondKeywordElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("thirtysecond");

    public ThirtySecondKeywordElement(KeywordNode node) {
        super(node);
    }
}
