package LorriRen;

/**
 * The kinds of QueryRequest.
 */
enum QueryKind
{
  /**
   * The only kind so far; a switch over QueryKind has one case.
   */
  TableMetaQuery;
}
