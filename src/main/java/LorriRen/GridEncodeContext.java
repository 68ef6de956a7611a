package LorriRen;

import java.nio.ByteBuffer;

/**
 * Encodes parameter values in the PostgreSQL binary parameter format.
 */
class GridEncodeContext
  implements EncodeContext
{
  /**
   * A 4-byte big-endian length, then the bytes; null is the length -1 with no bytes.
   */
  public byte[] encodeBytes(byte[] data)
  {
    if (data == null) {
      // -1 marks null, unlike an empty value's length 0.
      return ByteBuffer.allocate(4).putInt(-1).array();
    }
    // Three bytes give 00 00 00 03 and then those bytes, seven in all.
    return ByteBuffer.allocate(4 + data.length).putInt(data.length).put(data).array();
  }
}
