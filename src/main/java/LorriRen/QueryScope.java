package LorriRen;

import java.util.Map;
import java.util.TreeMap;

/**
 * The tables a query's FROM clause puts in scope, by the names its columns may be qualified with.
 */
final class QueryScope
{
  // an alias, or the table name when there is none, to the table name; SQL names ignore case
  private final Map<String, String> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  
  private QueryScope() {}
  
  public static QueryScope create(Query q)
  {
    QueryScope scope = new QueryScope();
    if (q.getFromClause() != null) {
      for (TableRef t : q.getFromClause()) {
        // An aliased table is reachable only by its alias; a key seen twice keeps the later table.
        scope.tables.put(t.getAlias() != null ? t.getAlias() : t.getName(), t.getName());
      }
    }
    return scope;
  }
  
  /**
   * The table that the name or alias stands for, or null when none in scope does.
   */
  public String resolve(String qualifier)
  {
    return tables.get(qualifier);
  }
  
  /**
   * The table an unqualified column comes from: the only one in scope, or null when there are several.
   */
  public String onlyTable()
  {
    // This counts names in scope, so one table under two aliases still gives null.
    return tables.size() == 1 ? tables.values().iterator().next() : null;
  }
}
