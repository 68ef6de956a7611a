/*
 * Bundles the constructor's arguments into final fields that subclasses and same-package code read
 * directly. Nothing here checks them, so a null table, options or reader passes through as given.
 */
package LorriRen;

/**
 * A request the engine sends for a table, whose results the reader receives.
 */
class QueryRequest
{
  protected final QueryKind kind;
  protected final boolean distinct;
  protected final boolean tableMeta;
  protected final String table;
  protected final QueryOptions options;
  protected final ResultReader reader;
  protected final int argument;
  protected final String requestKind;
  
  public QueryRequest(QueryKind kind, boolean distinct, boolean tableMeta, String table, QueryOptions options, ResultReader reader, int argument, String requestKind)
  {
    this.kind = kind;
    this.distinct = distinct;
    this.tableMeta = tableMeta;
    this.table = table;
    this.options = options;
    this.reader = reader;
    this.argument = argument;
    this.requestKind = requestKind;
  }
}
