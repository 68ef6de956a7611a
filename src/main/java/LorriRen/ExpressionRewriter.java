package LorriRen;

/**
 * Rewrites a function call in a parsed SQL expression into another node.
 */
interface ExpressionRewriter
{
  /**
   * Decides whether rewrite is meant for this call.
   */
  boolean canRewrite(FunctionNode expr);
  
  SqlNode rewrite(FunctionNode expr)
    throws Exception;
}
