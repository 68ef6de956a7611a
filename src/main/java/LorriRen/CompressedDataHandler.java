package LorriRen;

/**
 * Content of type compressed-data (1.2.840.113549.1.9.16.1.9): a SEQUENCE, kept as its content
 * octets.
 */
class CompressedDataHandler extends Asn1Object
{
    public CompressedDataHandler(ContentContext context)
    {
        // context is not used. Tag 48, 0x30, marks a constructed SEQUENCE.
        tag = 48;
    }
}
