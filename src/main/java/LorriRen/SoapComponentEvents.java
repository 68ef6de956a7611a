package LorriRen;

/**
 * What a SOAP client reports about its connection and transfers. SoapClient sends no requests, so
 * nothing in this project fires these yet; the boolean[] parameters are answers the receiver may set.
 */
public interface SoapComponentEvents
{
  void onConnected(int statusCode, String description);
  
  void onConnectionStatus(String connectionEvent, int statusCode, String description);
  
  void onDisconnected(int statusCode, String description);
  
  void onEndTransfer(int direction);
  
  void onError(int errorCode, String description);
  
  void onHeader(String field, String value);
  
  void onLog(int logLevel, String message, String logType);
  
  /**
   * The receiver answers by setting accept[0]; the array needs at least one slot.
   */
  void onRedirect(String location, boolean[] accept);
  
  void onSetCookie(String name, String value, String expires, String domain, String path, boolean secure);
  
  /**
   * The receiver answers through accept[0] here as well, as with onRedirect.
   */
  void onSslServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept);
  
  void onSslStatus(String message);
  
  void onStartTransfer(int direction);
  
  /**
   * bytesTransferred is a long so transfers past 2 GB still count.
   */
  void onTransfer(int direction, long bytesTransferred, int percentDone);
}
