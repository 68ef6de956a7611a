package LorriRen;

/**
 * The context the query checks run in; the engine running them supplies it.
 */
interface QueryContext {}
