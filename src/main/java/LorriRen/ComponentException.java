package LorriRen;

/**
 * An error reported by a component (a parser, an encoder, a client), with its numeric code.
 */
public class ComponentException extends RuntimeException {
  /**
   * Read through getCode; it is not part of the message.
   */
  private final int code;

  public ComponentException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
