package LorriRen;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Encodes strings through a fixed-size buffer and hands each full buffer, and the rest on flush,
 * to a consumer, so long strings never need one array of their whole size here.
 */
class StringEncoder
{
  private final CharsetEncoder encoder;
  private final ByteBuffer out;
  private final ByteConsumer consumer;
  
  /**
   * bufferSize must hold the longest encoding of one character, 4 bytes in UTF-8, or write never
   * ends.
   */
  public StringEncoder(int bufferSize, Charset charset, ByteConsumer consumer)
  {
    // Characters the charset can't hold are replaced, as String.getBytes does.
    encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
    out = ByteBuffer.allocate(bufferSize);
    this.consumer = consumer;
  }
  
  /**
   * Each string is encoded whole, so a surrogate pair is never split between two calls.
   */
  public void write(String str)
    throws Exception
  {
    CharBuffer in = CharBuffer.wrap(str);
    // On overflow the full buffer goes to the consumer and encoding resumes where it stopped.
    while (encoder.encode(in, out, true).isOverflow())
    {
      flush();
    }
    // flush writes what the encoder still holds at the end, and may overflow too.
    while (encoder.flush(out).isOverflow())
    {
      flush();
    }
    // The encoder refuses a new encode after flush until reset, with IllegalStateException.
    encoder.reset();
  }
  
  public void flush()
    throws Exception
  {
    // An empty buffer is not handed on, so the consumer never gets zero bytes.
    if (out.position() > 0)
    {
      consumer.consume(out.array(), 0, out.position());
      out.clear();
    }
  }
}
