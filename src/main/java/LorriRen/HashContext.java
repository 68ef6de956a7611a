package LorriRen;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes the bytes given to it with MD5 (algorithm 7) or HMAC-MD5 (algorithm 10), through the
 * JDK. Failures come out unchecked, as ComponentRuntimeException.
 */
public final class HashContext
{
	private int algorithm;
	private byte[] key;
	private final ByteArrayOutputStream data = new ByteArrayOutputStream ();
	private byte[] output;
	
	public
	void setAlgorithm ( int algorithm )
	{
		this.algorithm = algorithm;
	}
	
	// Used by HMAC-MD5 only.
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
	
	// A hash has no direction to choose; every caller asks for the plain digest.
	public
	void setEncrypt ( boolean encrypt )
	{
	}
	
	public
	void finish ()
	{
		byte[] input = data.toByteArray ();
		// The buffer is cleared before hashing, so the next round starts empty even when this one
		// throws.
		data.reset ();
		try
		{
			switch ( algorithm )
			{
				case 7:
					// MD5 always gives 16 bytes, so HashSize then reads "16".
					output = MessageDigest.getInstance ( "MD5" ).digest ( input );
					break;
				case 10:
					Mac mac = Mac.getInstance ( "HmacMD5" );
					// The key must be set first; SecretKeySpec throws IllegalArgumentException for
					// a null key, and this catch doesn't take it.
					mac.init ( new SecretKeySpec ( key, "HmacMD5" ) );
					output = mac.doFinal ( input );
					break;
				default:
					// Any other algorithm number ends here, so the caller sees a
					// ComponentRuntimeException.
					throw new NoSuchAlgorithmException ( "Hash algorithm " + algorithm );
			}
		}
		catch ( GeneralSecurityException ex )
		{
			throw new ComponentRuntimeException ( ex );
		}
	}
	
	public
	byte[] getOutput ()
	{
		return output;
	}
	
	// "HashSize" is the length in bytes of the hash finish() gave; other names have no value.
	public
	String getProperty ( String name )
	{
		// Only valid after finish(); before it, output is null and this throws.
		return ConfigUtil.sameName ( name, "HashSize" ) ? String.valueOf ( output.length ) : null;
	}
}
