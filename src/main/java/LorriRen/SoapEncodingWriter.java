/*
 * Wraps a SoapClient and exposes only its namespace operations, forwarding each client event to an
 * optional listener. The constructor gives every client property an empty or default value while
 * the client's initializing flag is set, then clears the flag. Each method rethrows
 * ComponentException unchecked as ComponentRuntimeException. Each event override does nothing when
 * no listener was given.
 */
package LorriRen;

public class SoapEncodingWriter
  implements SoapComponentEvents
{
  private SoapClient client = null;
  
  private SoapEncodingListener listener = null;
  
  public SoapEncodingWriter()
  {
    this(null);
  }
  
  public SoapEncodingWriter(SoapEncodingListener listener) {
    this(listener, null);
  }
  
  public SoapEncodingWriter(SoapEncodingListener listener, Object context) {
    this.listener = listener;
    try {
      // The client gets this writer as its event sink, and also as its context when none is given.
      client = new SoapClient(this, context == null ? this : context);
      // The flag stays true for all the setters below. If any of them throws, the constructor
      // fails before the flag is cleared.
      client.initializing = true;
      client.setIdle(false);
      client.setAccept("");
      client.setActionUri("");
      client.setAuthorization("");
      client.setAuthScheme(0);
      client.setFollowRedirects(0);
      client.setMethod("");
      client.setMethodUri("");
      client.setOtherHeaders("");
      client.setPassword("");
      // The encoding style is the only setter given a non-empty string.
      client.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
      client.setValueFormat(0);
      client.setTimeout(60);
      client.setIfModifiedSince(0L);
      client.setUrl("");
      client.setUser("");
      client.setSoapPacket("");
    } catch (ComponentException e) {
      throw new ComponentRuntimeException(e);
    }
    // Reached only when every setter succeeded.
    client.initializing = false;
  }
  

  public void setDefaultNamespace(String uri)
  {
    try
    {
      // Builds the namespace from the URI alone; addNamespace below passes all four values
      // through.
      client.addNamespace(new Namespace(uri));
    } catch (ComponentException e) {
      throw new ComponentRuntimeException(e);
    }
  }
  
  public void addNamespace(int prefixLength, String qname, String uri, String childNs)
  {
    try
    {
      client.addNamespace(new Namespace(prefixLength, qname, uri, childNs));
    } catch (ComponentException e) {
      throw new ComponentRuntimeException(e);
    }
  }
  
  public String getNamespace(String nsPrefix)
  {
    try {
      // The prefix lookup is done by the client.
      return client.getNamespace(nsPrefix);
    } catch (ComponentException e) {
      throw new ComponentRuntimeException(e); }
  }
  
  @Override
  public void onConnected(int statusCode, String description)
  {
    if (listener != null) {
      // Every event below is passed on unchanged, and only when a listener exists.
      listener.onConnected(statusCode, description);
    }
  }
  
  @Override
  public void onConnectionStatus(String connectionEvent, int statusCode, String description)
  {
    if (listener != null) {
      listener.onConnectionStatus(connectionEvent, statusCode, description);
    }
  }
  
  @Override
  public void onDisconnected(int statusCode, String description)
  {
    if (listener != null) {
      listener.onDisconnected(statusCode, description);
    }
  }
  
  @Override
  public void onEndTransfer(int direction)
  {
    if (listener != null) {
      listener.onEndTransfer(direction);
    }
  }
  
  @Override
  public void onError(int errorCode, String description)
  {
    if (listener != null) {
      listener.onError(errorCode, description);
    }
  }
  
  @Override
  public void onHeader(String field, String value)
  {
    if (listener != null) {
      listener.onHeader(field, value);
    }
  }
  
  @Override
  public void onLog(int logLevel, String message, String logType)
  {
    if (listener != null) {
      listener.onLog(logLevel, message, logType);
    }
  }
  
  @Override
  public void onRedirect(String location, boolean[] accept)
  {
    if (listener != null) {
      // The accept array is the same object the client passed in, so anything the listener writes
      // into it is visible to the client.
      listener.onRedirect(location, accept);
    }
  }
  
  @Override
  public void onSetCookie(String name, String value, String expires, String domain, String path, boolean secure)
  {
    if (listener != null) {

      listener.onSetCookie(name, value, expires, domain, path, secure);
    }
  }
  
  @Override
  public void onSslServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept) {
    if (listener != null) {
      // As with onRedirect, the listener can answer through the shared accept array.
      listener.onSslServerAuthentication(certEncoded, certSubject, certIssuer, status, accept);
    }
  }
  
  @Override
  public void onSslStatus(String message)
  {
    if (listener != null) {
      listener.onSslStatus(message);
    }
  }
  
  @Override
  public void onStartTransfer(int direction)
  {
    if (listener != null) {
      listener.onStartTransfer(direction);
    }
  }
  
  @Override
  public void onTransfer(int direction, long bytesTransferred, int percentDone)
  {
    if (listener != null) {
      listener.onTransfer(direction, bytesTransferred, percentDone);
    }
  }
}
