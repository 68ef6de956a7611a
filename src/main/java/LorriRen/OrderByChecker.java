package LorriRen;

import java.sql.SQLException;
import java.util.List;

/**
 * Refuses ORDER BY items that sort by a constant string rather than a column, alias or position.
 */
final class OrderByChecker
{
  public void check(QueryRef ref)
    throws SQLException
  {
    List<String> orderBy = ref.getQuery().getOrderBy();
    for (int i = 0; i < orderBy.size(); i++) {
      // Trimmed first, so leading blanks can't hide a quote: " 'x'" is refused too.
      String item = orderBy.get(i).trim();
      // a string expression starts with a quoted literal
      if (item.startsWith("'")) {
        // The item number counts from 1, as SQL positions do.
        throw new SQLException("ORDER BY item " + (i + 1) + " is a string expression, not a column, alias or position: " + item);
      }
    }
  }
}
