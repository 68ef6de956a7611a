/*
 * A script element on a keyword node; MATCHER accepts exactly "loop".
 */
package LorriRen;

public class LoopElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("loop");

    public LoopElement(KeywordNode node) {
        super(node);
    }
}
