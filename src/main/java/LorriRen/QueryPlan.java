package LorriRen;

/**
 * The plan a Statement runs; the engine running the statement supplies it.
 */
public interface QueryPlan {}
