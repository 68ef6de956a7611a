package LorriRen;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The RFC 4757 HMAC-MD5 steps over one key and key usage, with K1 = HMAC(key, usage as four
 * little-endian bytes).
 * finish() reads the first 8 bytes given as a checksum and RC4-decrypts the rest under
 * HMAC(K1, checksum), as a token's sequence number and sealed data are.
 * finalizeChecksum() gives HMAC(K1, bytes given), cut to their length when they are shorter, so
 * an 8-byte sequence block gets an 8-byte answer.
 * Each step uses the bytes given since the last one.
 */
public final class HmacMd5Context
{
	private byte[] key;
	private final byte[] usage = new byte[ 4 ];
	private final ByteArrayOutputStream data = new ByteArrayOutputStream ();
	private byte[] checksum;
	
	// 0, HMAC-MD5, is the only algorithm here.
	public
	void setAlgorithm ( int algorithm )
	{
	}
	
	public
	void setKeyUsage ( int keyUsage )
	{
		for ( int i = 0; i < usage.length; i++ )
		{
			// The lowest byte comes first, so usage 13 gives 0D 00 00 00.
			usage[ i ] = (byte) ( keyUsage >>> ( 8 * i ) );
		}
	}
	
	public
	void setKey ( byte[] key )
	{
		this.key = key;
	}
	
	public
	void update ( byte[] bytes )
	{
		update ( bytes, 0, bytes.length );
	}
	
	public
	void update ( byte[] bytes, int offset, int length )
	{
		data.write ( bytes, offset, length );
	}
	
	public
	void finish ()
	{
		byte[] input = takeInput ();
		
		Rc4Context rc4 = new Rc4Context ();
		// At least 8 bytes must be given. With fewer, copyOf pads the checksum with zeros but
		// copyOfRange then throws.
		rc4.setKey ( hmac ( hmac ( key, usage ), Arrays.copyOf ( input, 8 ) ) );
		rc4.process ( Arrays.copyOfRange ( input, 8, input.length ) );
		rc4.finishDecrypt ();
		checksum = rc4.getOutput ();
	}
	
	public
	void finalizeChecksum ()
	{
		byte[] input = takeInput ();
		byte[] mac = hmac ( hmac ( key, usage ), input );
		
		// An 8-byte input keeps 8 of the 16 MAC bytes. An input of 16 or more bytes keeps all 16.
		checksum = Arrays.copyOf ( mac, Math.min ( mac.length, input.length ) );
	}
	
	public
	byte[] getChecksum ()
	{
		return checksum;
	}
	
	private
	byte[] takeInput ()
	{
		byte[] input = data.toByteArray ();
		// Clearing here keeps finish and finalizeChecksum from reusing bytes from an earlier step.
		data.reset ();
		return input;
	}
	
	private static
	byte[] hmac ( byte[] key, byte[] bytes )
	{
		HashContext context = new HashContext ();
		context.setAlgorithm ( 10 );
		context.setKey ( key );
		context.update ( bytes );
		context.finish ();
		return context.getOutput ();
	}
}
