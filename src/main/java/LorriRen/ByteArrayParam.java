/*
 * A binary query parameter. It reports BINARY as its type and encodes its bytes through the grid
 * encode context, appending the result to the batch.
 */
package LorriRen;

import java.util.List;

class ByteArrayParam
  extends ParamValue
{
  private byte[] data;
  
  public ByteArrayParam(byte[] data)
  {
    this.data = data;
  }
  
  @Override
  public ParamType getType()
  {
    return ParamTypes.BINARY;
  }
  
  @Override
  protected int encode(List<byte[]> batch, EncodeContext params)
    throws Exception
  {
    // The cast works only when the context is a GridEncodeContext; any other context throws
    // ClassCastException.
    GridEncodeContext gridParams = (GridEncodeContext)params;
    return append(batch, gridParams.encodeBytes(data));
  }
}
