package LorriRen;

/**
 * What a prepare-OK reply tells the client: the statement id and its parameter and result
 * columns.
 */
class PreparedStatementInfo
{
  private final int statementId;
  private final ColumnDefinition[] parameters;
  private final ColumnDefinition[] columns;
  
  /**
   * The arrays are kept as given, not copied; the index getters throw
   * ArrayIndexOutOfBoundsException outside 0 to count minus one.
   */
  public PreparedStatementInfo(int statementId, ColumnDefinition[] parameters, ColumnDefinition[] columns)
  {
    this.statementId = statementId;
    this.parameters = parameters;
    this.columns = columns;
  }
  
  public int getStatementId()
  {
    return statementId;
  }
  
  public int getParameterCount()
  {
    return parameters.length;
  }
  
  public ColumnDefinition getParameter(int index)
  {
    return parameters[index];
  }
  
  public int getColumnCount()
  {
    return columns.length;
  }
  
  public ColumnDefinition getColumn(int index)
  {
    return columns[index];
  }
}
