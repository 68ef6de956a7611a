/*
 * Holds the fields of one column definition. The constructor sets them once and the getters only
 * read them, with no decoding or checking done here.
 */
package LorriRen;

/**
 * A result-set or parameter column as a column definition packet describes it.
 */
class ColumnDefinition
{
  private final String table;
  /**
   * In the MySQL protocol, table and name may be aliases from the query. originalTable and
   * originalName are the underlying table and column names.
   */
  private final String originalTable;
  private final String name;
  private final String originalName;
  private final int type;
  /**
   * The MySQL character set and collation number of the column's text.
   */
  private final int charsetIndex;
  /**
   * The column's maximum display length, as the server reports it.
   */
  private final int length;
  /**
   * Bit flags such as NOT NULL or UNSIGNED, as set by the server.
   */
  private final int flags;
  /**
   * The number of digits after the decimal point, for numeric types.
   */
  private final int decimals;
  
  public ColumnDefinition(String table, String originalTable, String name, String originalName, int type, int charsetIndex, int length, int flags, int decimals)
  {
    this.table = table;
    this.originalTable = originalTable;
    this.name = name;
    this.originalName = originalName;
    this.type = type;
    this.charsetIndex = charsetIndex;
    this.length = length;
    this.flags = flags;
    this.decimals = decimals;
  }
  
  public String getTable()
  {
    return table;
  }
  
  public String getOriginalTable()
  {
    return originalTable;
  }
  
  public String getName()
  {
    return name;
  }
  
  public String getOriginalName()
  {
    return originalName;
  }
  
  /**
   * The MySQL column type, for example 3 for LONG or 253 for VAR_STRING.
   */
  public int getType()
  {
    return type;
  }
  
  public int getCharsetIndex()
  {
    return charsetIndex;
  }
  
  public int getLength()
  {
    return length;
  }
  
  public int getFlags()
  {
    return flags;
  }
  
  public int getDecimals()
  {
    return decimals;
  }
}
