/*
 * Hands a UNION's select items, FROM tables and ORDER BY texts, unchanged, to Query.
 */
package LorriRen;

import java.util.List;

/**
 * A UNION of SELECTs.
 */
final class UnionSelect
  extends Query
{
  public UnionSelect(List<ColumnRef> selectItems, List<TableRef> fromClause, List<String> orderBy)
  {
    super(selectItems, fromClause, orderBy);
  }
}
