package LorriRen;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads a packet's bytes in order. Integers are little-endian, as the MySQL protocol writes them,
 * unless a subclass asks for network order.
 */
public class PacketReader
{
	private final byte[] data;
	private final boolean bigEndian;
	private int position;
	
	public
	PacketReader ( byte[] data )
	{
		this ( data, false );
	}
	
	protected
	PacketReader ( byte[] data, boolean bigEndian )
	{
		this.data = data;
		this.bigEndian = bigEndian;
	}
	
	public
	int readUnsignedByte () throws IOException
	{
		// A single byte read this way is always 0 to 255.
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
		// Three bytes reach at most 16777215, which fits an int unsigned.
		return (int) readNumber ( 3 );
	}
	
	public
	long readLong () throws IOException
	{
		// All 8 bytes fill the long, so a top bit that is set reads as negative.
		return readNumber ( 8 );
	}
	
	public
	String readString ( int length, Charset charset ) throws IOException
	{
		// take checks the length first, so a short packet fails with EOFException rather than an
		// index error.
		return decode ( data, take ( length ), length, charset );
	}
	
	// Unsigned, as the token fields read through it are: a length byte 0x81 reads as 129.
	public
	int readByte () throws IOException
	{
		return readUnsignedByte ();
	}
	
	public
	int readShort () throws IOException
	{
		return readUnsignedShort ();
	}
	
	public
	byte[] readBytes ( int length ) throws IOException
	{
		int start = take ( length );
		return Arrays.copyOfRange ( data, start, start + length );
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
	
	// The four bytes at offset in network order, as token checksums are compared.
	public static
	int readInt ( byte[] bytes, int offset )
	{
		// This is always network order, whatever this reader's byte order. It throws when fewer
		// than 4 bytes follow offset.
		return ByteBuffer.wrap ( bytes, offset, 4 ).getInt ();
	}
	
	private
	long readNumber ( int size ) throws IOException
	{
		int start = take ( size );
		long value = 0;
		
		for ( int i = 0; i < size; i++ )
		{
			// The bytes 01 02 read as 513 little-endian and as 258 big-endian.
			int shift = bigEndian ? 8 * ( size - 1 - i ) : 8 * i;
			value |= ( data [ start + i ] & 0xFFL ) << shift;
		}
		return value;
	}
	
	// Moves past length bytes and returns where they start; a packet cut short is an I/O error.
	private
	int take ( int length ) throws IOException
	{
		// Compared against the bytes left, so position + length can't overflow before the check.
		if ( length < 0 || length > data.length - position )
		{
			throw new EOFException ( "Packet ends before " + length + " more bytes at offset " + position );
		}
		position += length;
		return position - length;
	}
}
