package LorriRen;

/**
 * A user function, from the "function" keyword or from a loop that has an "op" child.
 */
public class UserFunctionElement extends ScriptElement {
    public static final KeywordMatcher MATCHER = new KeywordMatcher("function");

    boolean loopDefined;

    public UserFunctionElement(KeywordNode node) {
        super(node);
    }

    /**
     * Starts false; set true for a function that came from a loop.
     */
    public void setLoopDefined(boolean loopDefined) {
        this.loopDefined = loopDefined;
    }
}
