package LorriRen;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads a packet's bytes in order. Integers are little-endian, as the MySQL protocol writes them.
 */
public class PacketReader
{
	private final byte[] data;
	private int position;
	
	public
	PacketReader ( byte[] data )
	{
		this.data = data;
	}
	
	public
	int readUnsignedByte () throws IOException
	{
		return (int) readNumber ( 1 );
	}
	
	public
	int readUnsignedShort () throws IOException
	{
		return (int) readNumber ( 2 );
	}
	
	public
	int readUnsignedInt24 () throws IOException
	{
		return (int) readNumber ( 3 );
	}
	
	public
	long readLong () throws IOException
	{
		return readNumber ( 8 );
	}
	
	public
	String readString ( int length, Charset charset ) throws IOException
	{
		return decode ( data, take ( length ), length, charset );
	}
	
	public
	boolean hasMore ()
	{
		return position < data.length;
	}
	
	public static
	String decode ( byte[] bytes, int offset, int length, Charset charset )
	{
		return new String ( bytes, offset, length, charset );
	}
	
	private
	long readNumber ( int size ) throws IOException
	{
		int start = take ( size );
		long value = 0;
		
		for ( int i = 0; i < size; i++ )
		{
			value |= ( data [ start + i ] & 0xFFL ) << ( 8 * i );
		}
		return value;
	}
	
	// Moves past length bytes and returns where they start; a packet cut short is an I/O error.
	private
	int take ( int length ) throws IOException
	{
		if ( length < 0 || length > data.length - position )
		{
			throw new EOFException ( "Packet ends before " + length + " more bytes at offset " + position );
		}
		position += length;
		return position - length;
	}
}
