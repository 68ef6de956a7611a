package LorriRen;

/**
 * Builds a token in network (big-endian) order, as Kerberos GSS tokens are written.
 */
public final class ByteArrayPacketWriter extends PacketWriter
{
	public
	ByteArrayPacketWriter ()
	{
		super ( true );
	}
	
	// Empties the writer so the token can be built again from the start.
	public
	void reset ()
	{
		// Only the written bytes go. The byte order chosen in the constructor stays.
		buffer.reset ();
	}
}
