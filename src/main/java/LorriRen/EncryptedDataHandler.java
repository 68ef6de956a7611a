package LorriRen;

/**
 * Content of type encrypted-data (1.2.840.113549.1.7.6): a SEQUENCE, kept as its content octets.
 */
class EncryptedDataHandler extends Asn1Object
{
    public EncryptedDataHandler()
    {
        // 48 is 0x30, the DER tag of a constructed SEQUENCE.
        tag = 48;
    }
}
