package LorriRen;

/**
 * Content of type enveloped-data (1.2.840.113549.1.7.3): a SEQUENCE, kept as its content octets.
 */
class EnvelopedDataHandler extends Asn1Object
{
    public EnvelopedDataHandler(ContentContext context)
    {
        // 48 is 0x30, the DER tag of a constructed SEQUENCE.
        tag = 48;
    }
}
