package LorriRen;

/**
 * A script that can't be parsed, with its error code and the node at fault.
 */
public class ScriptParseException extends Exception {

    /**
     * Both fields are final and read directly within the package.
     */
    final String code;

    final KeywordNode node;

    public ScriptParseException(String code, String message, KeywordNode node) {
        super(message);
        this.code = code;
        this.node = node;
    }
}
