package LorriRen;

import java.util.ArrayDeque;

/**
 * Writes DER elements; what is written between beginSequence and endSequence is wrapped in the
 * sequence's tag. toByteArray gives the whole encoding.
 */
class DerWriter extends DerOutputStream
{
  // The sequences begun and not yet ended, innermost first
  private final ArrayDeque<DerOutputStream> open = new ArrayDeque<>();
  private final ArrayDeque<Integer> tags = new ArrayDeque<>();

  public void beginSequence(int tag)
  {
    // Each open sequence gathers its elements in its own stream until endSequence wraps them.
    open.push(new DerOutputStream());
    tags.push(tag);
  }

  public void writeOctetString(byte[] bytes)
  {
    writeOctetString(bytes, 4);
  }

  // An OCTET STRING, or its content under the given tag in its place
  public void writeOctetString(byte[] bytes, int tag)
  {
    DerOutputStream o = new DerOutputStream();
    o.write(bytes);
    // As in endSequence, the content goes in first and writeTag then wraps it under the tag.
    o.writeTag(tag);
    current().write(o.toByteArray());
  }

  public void endSequence()
  {
    DerOutputStream o = open.pop();
    o.writeTag(tags.pop());
    current().write(o.toByteArray());
  }

  private DerOutputStream current()
  {
    // With no sequence open, elements go straight into this writer's own bytes.
    return open.isEmpty() ? this : open.peek();
  }
}
