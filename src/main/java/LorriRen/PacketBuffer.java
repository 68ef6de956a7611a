package LorriRen;

/**
 * The growable packet writer PacketFactory builds payloads in; clear() empties it for the next
 * packet.
 */
class PacketBuffer extends PacketWriter
{
  public void clear()
  {
    // The buffer keeps its capacity; only its count goes back to zero.
    buffer.reset();
  }
}
