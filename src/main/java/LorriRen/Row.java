package LorriRen;

/**
 * The current row of a Statement, read by column name; the engine running the statement supplies it.
 */
public interface Row
{
  /**
   * Any failure reading the column is passed on as Exception.
   */
  Object get(String name)
    throws Exception;
}
