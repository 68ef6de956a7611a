package LorriRen;

/**
 * An element of a parsed script, made by ElementFactory from its keyword node.
 */
public abstract class ScriptElement {

    /**
     * The keyword node this element was made from, fixed at construction.
     */
    protected final KeywordNode node;

    protected ScriptElement(KeywordNode node) {
        this.node = node;
    }
}
