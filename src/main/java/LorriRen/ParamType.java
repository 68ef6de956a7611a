package LorriRen;

/**
 * The type of a ParamValue; ParamTypes lists the known ones.
 */
interface ParamType {}
