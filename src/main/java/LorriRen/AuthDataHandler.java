package LorriRen;

/**
 * Content of type auth-enveloped-data (1.2.840.113549.1.9.16.1.23): a SEQUENCE, kept as its
 * content octets.
 */
class AuthDataHandler extends Asn1Object
{
    /**
     * context is not used. Tag 48 (0x30) is a constructed SEQUENCE.
     */
    public AuthDataHandler(ContentContext context)
    {
        tag = 48;
    }
}
