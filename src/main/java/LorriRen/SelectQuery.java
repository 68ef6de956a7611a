/*
 * Passes its select items, FROM tables and ORDER BY texts unchanged to Query.
 */
package LorriRen;

import java.util.List;

/**
 * A plain SELECT.
 */
final class SelectQuery
  extends Query
{
  public SelectQuery(List<ColumnRef> selectItems, List<TableRef> fromClause, List<String> orderBy)
  {
    super(selectItems, fromClause, orderBy);
  }
}
