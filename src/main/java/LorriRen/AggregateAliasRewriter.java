/*
 * Renames aggregate calls whose name is a listed alias, building a new AggregateFunction under the
 * group's last name with the same argument and options. canRewrite and rewrite scan the same table
 * with the same bounds. rewrite casts its input to AggregateFunction, which is the type canRewrite
 * tests for.
 */
package LorriRen;

final class AggregateAliasRewriter
  implements ExpressionRewriter
{
  // each group lists aliases followed by the name they are rewritten to
  private static final String[][] aliasGroups = {
    { "STDDEV_POP", "STDDEV", "STDEVP" }, 
    { "VAR_POP", "VARIANCE", "VARP" } };
  

  public AggregateAliasRewriter() {}
  
  @Override
  public SqlNode rewrite(FunctionNode expr)
    throws Exception
  {
    AggregateFunction aggExpr = (AggregateFunction)expr;
    String replaceName = null;
    for (int i = 0; i < aliasGroups.length; i++)
    {
      String[] aliasGroup = aliasGroups[i];
      // Stops one short of the end because the last entry is the target, not an alias. For
      // example, "VARIANCE" matches at j=1 in the second group and becomes "VARP". "VARP" itself
      // never matches, so it comes back unchanged. Matching uses String.equals, so it is
      // case-sensitive.
      for (int j = 0; j < aliasGroup.length - 1; j++)
      {
        if (aliasGroup[j].equals(expr.getName()))
        {
          replaceName = aliasGroup[(aliasGroup.length - 1)];
          break;
        }
      }
      if (replaceName != null)
      {
        break; }
    }
    if (replaceName == null) {
      // With no alias match the same node object is returned, not a new one.
      return expr;
    }
    // With no argument, the new function has none either.
    if (aggExpr.hasArgument()) {
      return new AggregateFunction(replaceName, aggExpr
        .getArgument(), aggExpr.getOptions());
    }
    return new AggregateFunction(replaceName, null, aggExpr
      .getOptions());
  }
  

  @Override
  public boolean canRewrite(FunctionNode expr)
  {
    if (!(expr instanceof AggregateFunction)) {
      return false;
    }
    for (int i = 0; i < aliasGroups.length; i++)
    {
      String[] aliasGroup = aliasGroups[i];
      // Same bounds as in rewrite, so a name that is only a group's target gives false here.
      for (int j = 0; j < aliasGroup.length - 1; j++)
      {
        if (aliasGroup[j].equals(expr.getName()))
        {
          return true;
        }
      }
    }
    return false;
  }
}
