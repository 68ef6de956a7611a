package LorriRen;

/**
 * Receives the results of a QueryRequest; the engine sending the request supplies it.
 */
interface ResultReader {}
