package LorriRen;

/**
 * The checks run on a parsed query.
 */
enum QueryCheckType
{
  /**
   * Ordinals follow declaration order, so appending a check keeps existing ordinals.
   */
  StrExprOrderBy, AnnotateTableName;
}
