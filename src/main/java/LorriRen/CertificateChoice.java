package LorriRen;

/**
 * One certificate of a CertificateListSerializer: any single ASN.1 value, kept as its tag and
 * content octets.
 */
class CertificateChoice extends Asn1Object {
}
