/*
 * Runs the ORDER BY checker on select queries that have select items and a from clause. Any
 * exception from the checker goes into the shared error list instead of being thrown.
 */
package LorriRen;

import java.util.List;

final class OrderByVisitor
  extends AbstractQueryVisitor
{
  public OrderByVisitor(QueryContext context, List<Exception> errors)
  {
    super(QueryCheckType.StrExprOrderBy, context, errors);
  }
  
  @Override
  public void process(Query q, QueryScope tables)
  {
    try {
      new OrderByChecker().check(new QueryRef(q));
    } catch (Exception e) {
      errors.add(e);
    }
  }
  
  @Override
  protected boolean accepts(Query q)
  {
    return hasSelectList(q);
  }
}
