package LorriRen;

/**
 * A source of rows joined by a Statement, on its left or right side; the engine running the statement supplies it.
 */
public interface RowSource {}
