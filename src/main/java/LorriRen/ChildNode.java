package LorriRen;

/**
 * A named node under a keyword node in a parsed script.
 */
public class ChildNode {

    /**
     * Fixed at construction; null is not rejected.
     */
    private final String name;

    public ChildNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
