package LorriRen;

/**
 * Content of type TSTInfo (1.2.840.113549.1.9.16.1.4): a SEQUENCE, kept as its content octets.
 */
class TstInfoHandler extends Asn1Object
{
    public TstInfoHandler()
    {
        tag = 48;
    }
}
