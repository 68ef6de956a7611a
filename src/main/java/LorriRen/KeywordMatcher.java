package LorriRen;

/**
 * Matches the one keyword an element is written for.
 */
public class KeywordMatcher {

    private final String keyword;

    public KeywordMatcher(String keyword) {
        this.keyword = keyword;
    }

    public boolean matches(String keyword) {
        // Exact and case-sensitive; a null argument doesn't match.
        return this.keyword.equals(keyword);
    }
}
