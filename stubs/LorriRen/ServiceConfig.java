// Stand-in for the Kerberos security component that KerberosGssToken's callers hand in. The real
// component is not part of this project and no registry serves it. This one is made with the
// session subkey, its encryption type and the sequence number a real AP-REP would carry; it checks
// only that an AP-REP is one (APPLICATION 15) and computes a plain keyed checksum, HMAC-SHA1 cut
// to 96 bits over the key usage and the data, without RFC 3961's key derivation.
package LorriRen;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ServiceConfig
{
	// KRB_AP_ERR_MSG_TYPE: the message is not of the type asked for.
	private static final int ERR_MSG_TYPE = 40;
	
	private final byte[] subKey;
	private final int encryptionType;
	private final int sequenceNumber;
	private boolean apRepParsed;
	
	public
	ServiceConfig ( byte[] subKey, int encryptionType, int sequenceNumber )
	{
		this.subKey = subKey;
		this.encryptionType = encryptionType;
		this.sequenceNumber = sequenceNumber;
	}
	
	// "Name=arguments" runs a command; a bare name reads a value, which exists only once an
	// AP-REP has been parsed. Unknown names have no value.
	public
	String get ( String command )
	{
		int eq = command.indexOf ( '=' );
		String name = eq < 0 ? command : command.substring ( 0, eq );
		String args = eq < 0 ? "" : command.substring ( eq + 1 );
		
		if ( name.equals ( "ParseAPRep" ) )
		{
			byte[] apRep = ConfigUtil.decodeBytes ( args );
			if ( apRep.length == 0 || ( apRep [ 0 ] & 0xFF ) != 0x6F )
			{
				throw new ComponentRuntimeException ( new ComponentException ( ERR_MSG_TYPE, "Not an AP-REP message." ) );
			}
			apRepParsed = true;
			return "";
		}
		if ( name.equals ( "GSSCalcChecksum" ) )
		{
			int comma = args.indexOf ( ',' );
			return ConfigUtil.bytesToHex ( checksum ( Integer.parseInt ( args.substring ( 0, comma ) ),
													  Base64.getDecoder ().decode ( args.substring ( comma + 1 ) ) ) );
		}
		if ( !apRepParsed )
		{
			return null;
		}
		switch ( name )
		{
			case "Base64SubKey":
				return Base64.getEncoder ().encodeToString ( subKey );
			case "APEType":
				return String.valueOf ( encryptionType );
			case "ApReqSequenceNumber":
				return String.valueOf ( sequenceNumber );
			default:
				return null;
		}
	}
	
	private
	byte[] checksum ( int keyUsage, byte[] data )
	{
		try
		{
			Mac mac = Mac.getInstance ( "HmacSHA1" );
			mac.init ( new SecretKeySpec ( subKey, "HmacSHA1" ) );
			mac.update ( ByteBuffer.allocate ( 4 ).putInt ( keyUsage ).array () );
			return Arrays.copyOf ( mac.doFinal ( data ), 12 );
		}
		catch ( GeneralSecurityException ex )
		{
			throw new ComponentRuntimeException ( ex );
		}
	}
}
