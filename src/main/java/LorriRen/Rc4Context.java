package LorriRen;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4 over the bytes given to it, through the JDK's ARCFOUR cipher. RC4 is its own inverse, so
 * encrypting and decrypting differ only in name. Failures come out unchecked.
 */
public final class Rc4Context
{
	private byte[] key;
	private final ByteArrayOutputStream data = new ByteArrayOutputStream ();
	/**
	 * Null until the first finish; each finish replaces it.
	 */
	private byte[] output;
	
	public
	void setKey ( byte[] key )
	{
		this.key = key;
	}
	
	// RC4 takes no IV; the callers' seed is empty and changes nothing.
	public
	void setSeed ( byte[] seed )
	{
	}
	
	public
	void process ( byte[] bytes )
	{
		// Bytes collect until a finish call, which processes them in one pass.
		data.write ( bytes, 0, bytes.length );
	}
	
	public
	void finishEncrypt ()
	{
		finish ( Cipher.ENCRYPT_MODE );
	}
	
	public
	void finishDecrypt ()
	{
		finish ( Cipher.DECRYPT_MODE );
	}
	
	public
	byte[] getOutput ()
	{
		return output;
	}
	
	private
	void finish ( int mode )
	{
		try
		{
			Cipher cipher = Cipher.getInstance ( "ARCFOUR" );
			// A new cipher per finish restarts the keystream, so every finish with one key starts
			// from the same state.
			cipher.init ( mode, new SecretKeySpec ( key, "ARCFOUR" ) );
			output = cipher.doFinal ( data.toByteArray () );
			// Reached only after success, so a failure keeps the buffered bytes.
			data.reset ();
		}
		catch ( GeneralSecurityException ex )
		{
			throw new ComponentRuntimeException ( ex );
		}
	}
}
