package LorriRen;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Writes a packet's bytes into a growing buffer. Integers are little-endian, as the MySQL
 * protocol reads them, unless a subclass asks for network order.
 */
public abstract class PacketWriter
{
	protected final ByteArrayOutputStream buffer = new ByteArrayOutputStream ();
	private final boolean bigEndian;
	
	protected
	PacketWriter ()
	{
		// Little-endian by default, as the MySQL protocol reads integers.
		this ( false );
	}
	
	protected
	PacketWriter ( boolean bigEndian )
	{
		this.bigEndian = bigEndian;
	}
	
	public
	void writeByte ( int value )
	{
		// Only the low 8 bits are written, so 256 writes 0.
		buffer.write ( value );
	}
	
	public
	void writeShort ( int value )
	{
		writeNumber ( value, 2 );
	}
	
	public
	void writeInt24 ( int value )
	{
		writeNumber ( value, 3 );
	}
	
	public
	void writeInt ( int value )
	{
		writeNumber ( value, 4 );
	}
	
	public
	void writeLong ( long value )
	{
		writeNumber ( value, 8 );
	}
	
	public
	void write ( byte[] bytes, int offset, int length )
	{
		buffer.write ( bytes, offset, length );
	}
	
	public
	void writeBytes ( byte[] bytes )
	{
		write ( bytes, 0, bytes.length );
	}
	
	public
	void writeBytes ( byte[] bytes, int offset, int length )
	{
		write ( bytes, offset, length );
	}
	
	// The text's bytes only: no length and no terminator.
	public
	void writeString ( String value, Charset charset )
	{
		writeBytes ( encode ( value, charset ) );
	}
	
	public
	byte[] toByteArray ()
	{
		return buffer.toByteArray ();
	}
	
	public static
	byte[] encode ( String value, Charset charset )
	{
		return value.getBytes ( charset );
	}
	
	private
	void writeNumber ( long value, int size )
	{
		for ( int i = 0; i < size; i++ )
		{
			int shift = bigEndian ? 8 * ( size - 1 - i ) : 8 * i;
			// Each byte keeps the low 8 bits of the shifted value. 0x010203 written as Int24
			// little-endian gives 03 02 01.
			buffer.write ( (int) ( value >>> shift ) );
		}
	}
}
