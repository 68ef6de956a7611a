package LorriRen;

/**
 * The query a check runs on.
 */
final class QueryRef
{
  private final Query query;
  
  /**
   * Keeps the query as given; null is not rejected here.
   */
  public QueryRef(Query query)
  {
    this.query = query;
  }
  
  public Query getQuery()
  {
    return query;
  }
}
