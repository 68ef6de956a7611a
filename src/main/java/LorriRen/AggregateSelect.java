package LorriRen;

import java.util.List;

/**
 * A SELECT with aggregates, whose select list may be empty.
 */
final class AggregateSelect
  extends Query
{
  /**
   * An empty select list is allowed. The lists pass to Query as given.
   */
  public AggregateSelect(List<ColumnRef> selectItems, List<TableRef> fromClause, List<String> orderBy)
  {
    super(selectItems, fromClause, orderBy);
  }
}
