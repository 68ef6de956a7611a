package LorriRen;

/**
 * The known parameter types.
 */
enum ParamTypes
  implements ParamType
{
  /**
   * Each enum constant is a single instance, so types compare with ==.
   */
  BINARY;
}
