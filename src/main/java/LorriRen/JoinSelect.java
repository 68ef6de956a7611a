package LorriRen;

import java.util.List;

/**
 * A SELECT over joined tables.
 */
final class JoinSelect
  extends Query
{
  public JoinSelect(List<ColumnRef> selectItems, List<TableRef> fromClause, List<String> orderBy)
  {
    super(selectItems, fromClause, orderBy);
  }
}
