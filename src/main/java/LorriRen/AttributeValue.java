package LorriRen;

/**
 * One value of a SetOfAttributeValues: any single ASN.1 value, kept as its tag and content octets.
 */
class AttributeValue extends Asn1Object
{
}
