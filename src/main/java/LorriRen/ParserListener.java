package LorriRen;

/**
 * Receives what a ParserHandler reads; the events are those of ParserEvents.
 */
public interface ParserListener extends ParserEvents
{
}
