/*
 * A shared zero-length array, so empty results need no new allocation.
 */
package LorriRen;

class ByteArrays
{
  public static final byte[] EMPTY = new byte[0];
}
