package LorriRen;

/**
 * The Kerberos choices of a connection; parseApReq hands them on in its result without reading
 * them.
 */
public final class KerberosOptions
{
}
