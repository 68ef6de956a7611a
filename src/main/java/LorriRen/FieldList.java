package LorriRen;

/**
 * The columns of a result set, in order.
 */
class FieldList
{
  private final ColumnDefinition[] columns;
  
  public FieldList(ColumnDefinition... columns)
  {
    this.columns = columns;
  }
  
  public int size()
  {
    return columns.length;
  }
  
  public ColumnDefinition get(int index)
  {
    // Counts from 0; an index out of range throws ArrayIndexOutOfBoundsException.
    return columns[index];
  }
}
