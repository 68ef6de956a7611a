package LorriRen;

/**
 * An aggregate call such as SUM(x); the argument is null when there is none, as in COUNT(*).
 */
final class AggregateFunction
  extends FunctionNode
{
  /**
   * Null when the call has no argument; hasArgument tests for exactly this.
   */
  private final Object argument;
  // modifiers such as DISTINCT, or null
  private final String options;
  
  /**
   * Both argument and options may be null.
   */
  public AggregateFunction(String name, Object argument, String options)
  {
    super(name);
    this.argument = argument;
    this.options = options;
  }
  
  public boolean hasArgument()
  {
    return argument != null;
  }
  
  public Object getArgument()
  {
    return argument;
  }
  
  public String getOptions()
  {
    return options;
  }
}
