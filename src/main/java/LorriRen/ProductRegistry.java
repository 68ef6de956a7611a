package LorriRen;

// Products whose property definitions the driver knows.
public class ProductRegistry {

	// Entry 0 is the default product; alias prefixes are built from entry 1 onward.
	public static final String[] aliasNames = { "jdbc" };

	// A new reader each call, since a reader keeps its own position. Null for an unknown product.
	public static RowBatchReader propertyDefinitions(String product) {
		// Only "jdbc" has definitions; the match is exact and case-sensitive, and a null product
		// gives null.
		if ("jdbc".equals(product)) {
			return new RowBatchReader(ConnectionPropertyMetadata2.instance);
		}
		return null;
	}
}
