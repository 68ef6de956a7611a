package LorriRen;

/**
 * The current row of a result set with its columns; binary rows go out in the prepared-statement
 * protocol, others as text.
 */
class ResultSetRows
{
  private final boolean binary;
  private final ColumnDefinition[] columns;
  private final Object[] values;
  
  /**
   * Values line up with columns by index; the varargs array is kept, not copied.
   */
  public ResultSetRows(boolean binary, ColumnDefinition[] columns, Object... values)
  {
    this.binary = binary;
    this.columns = columns;
    this.values = values;
  }
  
  public boolean isBinary()
  {
    return binary;
  }
  
  public int getColumnCount()
  {
    return columns.length;
  }
  
  public ColumnDefinition getColumn(int index)
  {
    return columns[index];
  }
  
  /**
   * null stands for SQL NULL.
   */
  public Object getValue(int index)
  {
    return values[index];
  }
  
  /**
   * The value's text for a text row, or null for SQL NULL.
   */
  public String getString(int columnTypeHint, int index)
  {
    // columnTypeHint is not consulted; the text is always the value's toString.
    return values[index] == null ? null : values[index].toString();
  }
}
