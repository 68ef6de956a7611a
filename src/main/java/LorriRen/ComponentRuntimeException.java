package LorriRen;

/**
 * Carries a component's error out of a method that declares none.
 */
public class ComponentRuntimeException extends RuntimeException {
  public ComponentRuntimeException(Throwable cause) {
    // Takes the cause's message as its own. cause must not be null.
    super(cause.getMessage(), cause);
  }
}
