package LorriRen;

/**
 * The encoder a ParamValue writes itself with.
 */
interface EncodeContext {}
