package LorriRen;

/**
 * Content of type signed-data (1.2.840.113549.1.7.2): a SEQUENCE, kept as its content octets.
 */
class SignedDataHandler extends Asn1Object
{
    public SignedDataHandler(ContentContext context)
    {
        // 48 is 0x30, the DER identifier octet of a constructed SEQUENCE.
        tag = 48;
    }
}
