package LorriRen;

import java.util.HashMap;
import java.util.Map;

/**
 * A SOAP client's settings and namespaces. It sends no requests (nothing in the project does), so
 * the settings are only kept and no events are fired.
 */
public class SoapClient
{
  public boolean initializing = false;
  
  private boolean idle;
  private String accept;
  private String actionUri;
  private String authorization;
  private int authScheme;
  private int followRedirects;
  private String method;
  private String methodUri;
  private String otherHeaders;
  private String password;
  private String encodingStyle;
  private int valueFormat;
  private int timeout;
  private long ifModifiedSince;
  private String url;
  private String user;
  private String soapPacket;
  
  // URI by prefix; a prefix added again takes the later URI.
  private final Map<String, String> namespaces = new HashMap<>();
  
  /**
   * Neither argument is kept, so nothing passed here is ever called back.
   */
  public SoapClient(SoapComponentEvents events, Object context)
  {
  }
  
  /**
   * Every setter stores its value as given, with no checks and no other effect.
   */
  public void setIdle(boolean idle) { this.idle = idle; }
  
  public void setAccept(String accept) { this.accept = accept; }
  
  public void setActionUri(String actionUri) { this.actionUri = actionUri; }
  
  public void setAuthorization(String authorization) { this.authorization = authorization; }
  
  public void setAuthScheme(int authScheme) { this.authScheme = authScheme; }
  
  public void setFollowRedirects(int followRedirects) { this.followRedirects = followRedirects; }
  
  public void setMethod(String method) { this.method = method; }
  
  public void setMethodUri(String methodUri) { this.methodUri = methodUri; }
  
  public void setOtherHeaders(String otherHeaders) { this.otherHeaders = otherHeaders; }
  
  public void setPassword(String password) { this.password = password; }
  
  public void setEncodingStyle(String encodingStyle) { this.encodingStyle = encodingStyle; }
  
  public void setValueFormat(int valueFormat) { this.valueFormat = valueFormat; }
  
  public void setTimeout(int timeout) { this.timeout = timeout; }
  
  public void setIfModifiedSince(long ifModifiedSince) { this.ifModifiedSince = ifModifiedSince; }
  
  public void setUrl(String url) { this.url = url; }
  
  public void setUser(String user) { this.user = user; }
  
  public void setSoapPacket(String soapPacket) { this.soapPacket = soapPacket; }
  
  public void addNamespace(Namespace namespace)
  {
    // HashMap accepts a null prefix as a key; the map's order is not the order of adding.
    namespaces.put(namespace.prefix, namespace.uri);
  }
  
  /**
   * The URI of the namespace added under prefix (the empty prefix for the default namespace), null
   * when none was.
   */
  public String getNamespace(String prefix)
  {
    // The lookup is exact and case-sensitive, so "a" and "A" are different prefixes.
    return namespaces.get(prefix);
  }
}
