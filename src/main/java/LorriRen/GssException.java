package LorriRen;

/**
 * A GSS token that fails its checks: a wrong type, length, checksum or sequence number.
 */
public class GssException extends Exception
{
	public
	GssException ( String message )
	{
		// Checked, so callers must handle or declare a failed token.
		super ( message );
	}
}
