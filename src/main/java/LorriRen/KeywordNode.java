package LorriRen;

import java.util.Vector;

/**
 * A keyword node of a parsed script: a qualified name such as "rsb:loop", whose local part is the
 * keyword, its children, and the element ElementFactory builds for it.
 */
public class KeywordNode extends ChildNode {

    private final KeywordNode parent;

    ScriptElement element;

    final Vector<ChildNode> children = new Vector<>();

    public KeywordNode(String name, KeywordNode parent) {
        super(name);
        this.parent = parent;
    }

    public String getKeyword() {
        // Text after the first colon, so "rsb:loop" gives "loop". A name with no colon comes back
        // whole.
        return getName().substring(getName().indexOf(':') + 1);
    }

    public KeywordNode getParent() {
        return parent;
    }
}
