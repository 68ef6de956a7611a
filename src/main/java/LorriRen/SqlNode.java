package LorriRen;

/**
 * A node of a parsed SQL expression.
 */
interface SqlNode {}
