/*
 * Runs one kind of check over queries. visit asks the subclass's accepts whether the query
 * qualifies, builds a QueryScope only for queries that pass, and hands both to process. Subclasses
 * share the check type, the context and an error list that they add to. The two static helpers are
 * ready-made accept rules based on the query's class, its select items and its from clause.
 */
package LorriRen;

import java.util.List;

abstract class AbstractQueryVisitor
{
  protected final QueryCheckType type;
  protected final QueryContext context;
  protected final List<Exception> errors;
  
  protected AbstractQueryVisitor(QueryCheckType type, QueryContext context, List<Exception> errors)
  {
    this.type = type;
    this.context = context;
    this.errors = errors;
  }
  
  public void visit(Query q)
  {
    if (!accepts(q)) {
      return;
    }
    QueryScope scope = QueryScope.create(q);
    process(q, scope);
  }
  
  public abstract void process(Query query, QueryScope scope);
  
  protected abstract boolean accepts(Query query);
  
  /**
   * True only for a SelectQuery with at least one select item and a non-null from clause. Any
   * other query class returns false before its items are read.
   */
  protected static boolean hasSelectList(Query q)
  {
    if (!(q instanceof SelectQuery)) {
      return false;
    }
    boolean result = true;
    if (q.getSelectItems().size() == 0) {
      result = false;
    }
    if (q.getFromClause() == null) {
      result = false;
    }
    return result;
  }
  
  /**
   * Union, join and aggregate selects qualify. An AggregateSelect may have an empty select list,
   * but each of the three still needs a from clause.
   */
  protected static boolean hasAggregateSelect(Query q)
  {
    if ((!(q instanceof UnionSelect)) && 
      (!(q instanceof JoinSelect)) && 
      (!(q instanceof AggregateSelect))) {
      return false;
    }
    boolean result = true;
    if ((q.getSelectItems().size() == 0) && (!(q instanceof AggregateSelect))) {
      result = false;
    }
    if (q.getFromClause() == null) {
      result = false;
    }
    return result;
  }
  
  public QueryCheckType getType()
  {
    return type;
  }
}
