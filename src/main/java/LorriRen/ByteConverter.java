package LorriRen;

public final class ByteConverter
{
	// The low length bytes of value in network (big-endian) order, as tokens carry numbers.
	public static
	byte[] longToBytes ( long value, int length )
	{
		byte[] bytes = new byte[ length ];
		
		for ( int i = 0; i < length; i++ )
		{
			// Higher bytes are dropped. 0x1234 with length 1 gives {0x34}, and with length 3 gives
			// {0x00, 0x12, 0x34}.
			bytes[ length - 1 - i ] = (byte) ( value >>> ( 8 * i ) );
		}
		return bytes;
	}
}
