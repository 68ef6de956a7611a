package LorriRen;

import java.util.List;

/**
 * A statement parameter that encodes itself into a batch of byte chunks.
 */
abstract class ParamValue
{
  public abstract ParamType getType();
  
  /**
   * Returns the number of bytes added to the batch.
   */
  protected abstract int encode(List<byte[]> batch, EncodeContext params)
    throws Exception;
  
  protected int append(List<byte[]> batch, byte[] bytes)
  {
    batch.add(bytes);
    // The count covers this chunk alone; an empty chunk is still added and counts 0.
    return bytes.length;
  }
}
