package LorriRen;

/**
 * Tells whether a node's name belongs to the script's own namespace.
 */
public class KeywordChecker {

    private static final String PREFIX = "rsb:";

    public static boolean isKnown(String name) {
        // The check is case-sensitive: "RSB:loop" is not known, and null never is.
        return name != null && name.startsWith(PREFIX);
    }
}
