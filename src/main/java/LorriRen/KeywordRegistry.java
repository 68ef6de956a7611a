package LorriRen;

import java.util.Hashtable;
import java.util.Map;

/**
 * Keywords registered at run time, beside the built-in ones; empty until one is registered.
 */
public class KeywordRegistry {

    /**
     * Hashtable synchronizes each call and rejects null keys and values.
     */
    private static final Map<String, Object> KEYWORDS = new Hashtable<>();

    public static Map<String, Object> getKeywords() {
        return KEYWORDS;
    }
}
