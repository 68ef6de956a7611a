package LorriRen;

/**
 * The error an ERR packet reports: a numeric code, a five-character SQL state and a message.
 */
class ErrorInfo
{
  private final int errorCode;
  private final String sqlState;
  private final String message;
  
  /**
   * Values are stored as given and never checked, so null passes through.
   */
  public ErrorInfo(int errorCode, String sqlState, String message)
  {
    this.errorCode = errorCode;
    this.sqlState = sqlState;
    this.message = message;
  }
  
  public int getErrorCode()
  {
    return errorCode;
  }
  
  public String getSqlState()
  {
    return sqlState;
  }
  
  public String getMessage()
  {
    return message;
  }
}
