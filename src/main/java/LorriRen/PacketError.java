package LorriRen;

/**
 * A packet PacketFactory could not build; the failure under it is chained on as its cause.
 */
class PacketError
  extends ProtocolException
{
  public PacketError(String message)
  {
    // No cause is set here, so initCause can still chain one on.
    super(message);
  }
}
