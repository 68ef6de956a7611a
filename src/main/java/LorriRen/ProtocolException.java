package LorriRen;

import java.io.IOException;

/**
 * A packet or token that can't be built or read as its protocol requires.
 */
class ProtocolException
  extends IOException
{
  public ProtocolException(String message)
  {
    super(message);
  }
  
  /**
   * Keeps the underlying failure as the cause, so its stack trace survives.
   */
  public ProtocolException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
