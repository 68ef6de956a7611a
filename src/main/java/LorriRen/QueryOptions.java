package LorriRen;

/**
 * Options of a QueryRequest; the engine sending the request supplies them.
 */
interface QueryOptions {}
