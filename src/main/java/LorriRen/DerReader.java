package LorriRen;

import java.util.ArrayDeque;

/**
 * Reads DER elements in order from a byte array; beginSequence steps into a constructed element and
 * endSequence steps back out past it.
 */
class DerReader
{
  private byte[] data;
  private int position;
  // The enclosing levels, restored by endSequence
  private final ArrayDeque<byte[]> outerData = new ArrayDeque<>();
  private final ArrayDeque<Integer> outerPositions = new ArrayDeque<>();

  public DerReader(byte[] data)
  {
    this.data = data;
  }

  /**
   * Steps into the next element, the one with the given tag; its elements are read next.
   */
  public void beginSequence(int tag)
  {
    // The whole element is read first, so the saved outer position already points past it and
    // endSequence resumes right after the element.
    byte[] content = readOctetString();
    outerData.push(data);
    outerPositions.push(position);
    data = content;
    position = 0;
  }

  /** The tag of the next element, or -1 at the end of the sequence. */
  public int peekTag()
  {
    // The mask keeps a tag byte such as 0xA0 at 160 rather than negative, so -1 can only mean the
    // end.
    return position < data.length ? 0xFF & data[position] : -1;
  }

  /**
   * The content octets of the next element: an OCTET STRING, or an element tagged in its place.
   */
  public byte[] readOctetString()
  {
    Asn1Object element = new Asn1Object();
    position = element.decode(data, position);
    return element.value;
  }

  public void endSequence()
  {
    // Each call must pair with one beginSequence; with nothing open, pop throws
    // NoSuchElementException.
    data = outerData.pop();
    position = outerPositions.pop();
  }
}
