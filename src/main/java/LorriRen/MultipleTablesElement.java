package LorriRen;

import java.util.Vector;

/**
 * An element that spans several tables; the keyword nodes built inside it are added to it.
 */
public class MultipleTablesElement extends ScriptElement {

    final Vector<KeywordNode> children = new Vector<>();

    public MultipleTablesElement(KeywordNode node) {
        super(node);
    }

    public void addChild(KeywordNode child) {
        // Children are kept in the order added; Vector synchronizes each add.
        children.add(child);
    }
}
