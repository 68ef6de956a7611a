package LorriRen;

/**
 * Takes encoded bytes as StringEncoder hands them on.
 */
interface ByteConsumer
{
  /**
   * Only length bytes from startOffset are the data; the rest of buffer is not.
   */
  void consume(byte[] buffer, int startOffset, int length)
    throws Exception;
}
