package LorriRen;

/**
 * The context a Statement runs in; the engine running the statement supplies it.
 */
public interface ExecutionContext {}
