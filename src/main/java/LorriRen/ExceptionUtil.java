package LorriRen;

/**
 * Turns the failures that packet and token code meets into the ProtocolException its methods
 * declare.
 */
class ExceptionUtil
{
  public static ProtocolException wrap(Throwable t)
  {
    // An existing ProtocolException comes back itself, so wrapping twice never nests it.
    if (t instanceof ProtocolException)
    {
      return (ProtocolException) t;
    }
    return new ProtocolException(t.getMessage(), t);
  }
  
  /**
   * error gets cause as its cause, so the report says what failed and why.
   */
  public static ProtocolException chain(Throwable cause, Throwable error)
  {
    // initCause throws IllegalStateException when error already has a cause.
    error.initCause(cause);
    return wrap(error);
  }
}
