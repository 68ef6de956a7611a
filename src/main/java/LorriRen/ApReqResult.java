package LorriRen;

/**
 * What parseApReq learns from the server's AP-REP: the session subkey and its type, the
 * sequence number, and the caller's connection values handed on with them.
 */
public final class ApReqResult
{
	final int keyType;
	/**
	 * Held as passed, so later changes to the caller's array show here.
	 */
	final byte[] sessionKey;
	final int sequence;
	final String rpcEndpoint;
	final int tcpSettings;
	final KerberosOptions kerberosOptions;
	
	public
	ApReqResult ( int keyType, byte[] sessionKey, int sequence, String rpcEndpoint,
				  int tcpSettings, KerberosOptions kerberosOptions )
	{
		this.keyType = keyType;
		this.sessionKey = sessionKey;
		this.sequence = sequence;
		this.rpcEndpoint = rpcEndpoint;
		this.tcpSettings = tcpSettings;
		this.kerberosOptions = kerberosOptions;
	}
}
