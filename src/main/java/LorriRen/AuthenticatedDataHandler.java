package LorriRen;

/**
 * Content of type authenticated-data, as ContentInfo names it (1.2.840.113549.1.9.16.1.2): a
 * SEQUENCE, kept as its content octets.
 */
class AuthenticatedDataHandler extends Asn1Object
{
    public AuthenticatedDataHandler(ContentContext context)
    {
        // context is ignored. 48 is the universal constructed SEQUENCE tag.
        tag = 48;
    }
}
