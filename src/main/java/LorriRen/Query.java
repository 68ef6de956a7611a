package LorriRen;

import java.util.List;

/**
 * A parsed query, as the query checks read it.
 */
abstract class Query
{
  /**
   * The lists are kept as given, not copied.
   */
  private final List<ColumnRef> selectItems;
  private final List<TableRef> fromClause;
  private final List<String> orderBy;
  
  /**
   * fromClause is null when there is no FROM; orderBy holds the SQL text of each ORDER BY item.
   */
  protected Query(List<ColumnRef> selectItems, List<TableRef> fromClause, List<String> orderBy)
  {
    this.selectItems = selectItems;
    this.fromClause = fromClause;
    this.orderBy = orderBy;
  }
  
  public List<ColumnRef> getSelectItems()
  {
    return selectItems;
  }
  
  /**
   * Null, not an empty list, when there is no FROM; QueryScope.create allows for that.
   */
  public List<TableRef> getFromClause()
  {
    return fromClause;
  }
  
  public List<String> getOrderBy()
  {
    return orderBy;
  }
}
