package LorriRen;

/**
 * Reads a token in network (big-endian) order, as Kerberos GSS tokens are written: a token that
 * starts 05 04 reads as the short 0x0504.
 */
public final class ByteArrayPacketReader extends PacketReader
{
	public
	ByteArrayPacketReader ( byte[] bytes )
	{
		// true is the network-order setting the class comment describes.
		super ( bytes, true );
	}
}
