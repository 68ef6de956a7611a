/*
 * A QueryRequest of kind TableMetaQuery for one table, passing the fixed values true, 0 and "meta"
 * with the caller's flag, options and reader.
 */
package LorriRen;

class TableMetaQuery
  extends QueryRequest
{
  public TableMetaQuery(boolean distinct, String table, QueryOptions options, ResultReader reader)
  {
    super(QueryKind.TableMetaQuery, distinct, true, table, options, reader, 0, "meta");
  }
}
