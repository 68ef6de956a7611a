package LorriRen;

/**
 * Content that is an OCTET STRING; its octets are in value.
 */
class OctetStringHandler extends Asn1Object
{
    public OctetStringHandler()
    {
        // 4 is the universal DER tag of OCTET STRING.
        tag = 4;
    }
}
