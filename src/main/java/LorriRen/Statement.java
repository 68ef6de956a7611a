/*
 * An abstract executable statement. Subclasses supply readiness, the current row, plan, left and
 * right row sources and parameters. The base stores an ExecutionContext and reads named values
 * from the current row.
 */
package LorriRen;

public abstract class Statement
{
  private ExecutionContext context;
  
  public abstract boolean isReady();
  
  public Object getValue(String name)
    throws Exception
  {
    Row row = getRow();
    

    // With no current row the result is null rather than an error.
    if (row == null) {
      return null;
    }
    return row.get(name);
  }
  
  public abstract Row getRow();
  
  public abstract QueryPlan getPlan();
  
  public abstract RowSource getLeft();
  
  public abstract RowSource getRight();
  
  public abstract ParameterSet getParams();
  
  public ExecutionContext getContext()
  {
    return context;
  }
  
  public void setContext(ExecutionContext context)
  {
    this.context = context;
  }
}
