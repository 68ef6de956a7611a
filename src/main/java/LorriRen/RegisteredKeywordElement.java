package LorriRen;

/**
 * The element of a keyword registered at run time in KeywordRegistry.
 */
public class RegisteredKeywordElement extends ScriptElement {

    /**
     * Keeps the node as given; no MATCHER is declared here.
     */
    public RegisteredKeywordElement(KeywordNode node) {
        super(node);
    }
}
