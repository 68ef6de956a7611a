package LorriRen;

/**
 * An XML namespace: its prefix and URI.
 */
public class Namespace
{
  final String prefix;
  
  final String uri;
  
  final String childNs;
  
  /**
   * The default namespace, under the empty prefix.
   */
  public Namespace(String uri)
  {
    // The empty qname and length 0 give the empty prefix.
    this(0, "", uri, "");
  }
  
  /**
   * The prefix is the first prefixLength characters of qname, so a qualified name such as
   * xsd:string with 3 gives xsd. childNs is kept.
   */
  public Namespace(int prefixLength, String qname, String uri, String childNs)
  {
    // A prefixLength beyond qname's length throws StringIndexOutOfBoundsException.
    this.prefix = qname.substring(0, prefixLength);
    this.uri = uri;
    this.childNs = childNs;
  }
}
