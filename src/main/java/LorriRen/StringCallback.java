/*
 * A one-method callback that takes a string and may throw any checked exception.
 */
package LorriRen;

public interface StringCallback
{
  void accept(String value)
    throws Exception;
}
