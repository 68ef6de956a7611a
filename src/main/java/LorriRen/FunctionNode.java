package LorriRen;

/**
 * A function call in a parsed SQL expression.
 */
abstract class FunctionNode
  implements SqlNode
{
  private final String name;
  
  protected FunctionNode(String name)
  {
    // The name is kept exactly as given, case unchanged.
    this.name = name;
  }
  
  public String getName()
  {
    return name;
  }
}
