package LorriRen;

/**
 * The parameter values bound to a Statement; the engine running the statement supplies it.
 */
public interface ParameterSet {}
