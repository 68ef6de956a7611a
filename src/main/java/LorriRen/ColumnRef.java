package LorriRen;

/**
 * A column in a select list, optionally qualified by a table name or alias, annotated with the
 * table it comes from.
 */
final class ColumnRef
{
  /**
   * Null when the column is unqualified.
   */
  private final String qualifier;
  private final String name;
  /**
   * Null until AnnotateTableVisitor places the column, and stays null when it can't.
   */
  private String table;
  
  public ColumnRef(String qualifier, String name)
  {
    this.qualifier = qualifier;
    this.name = name;
  }
  
  public String getQualifier()
  {
    return qualifier;
  }
  
  public String getName()
  {
    return name;
  }
  
  public String getTable()
  {
    return table;
  }
  
  public void setTable(String table)
  {
    this.table = table;
  }
}
