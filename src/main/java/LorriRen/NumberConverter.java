package LorriRen;

/**
 * Converts SQL argument values to numbers.
 */
final class NumberConverter {
    /**
     * Numbers and numeric text convert; anything else gives the fallback.
     */
    static double toDouble(Object value, double fallback) {
        // null is neither kind, so it gives the fallback.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            try {
                // " 2.5 " gives 2.5; "NaN" and "Infinity" parse as well and don't give the
                // fallback.
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
