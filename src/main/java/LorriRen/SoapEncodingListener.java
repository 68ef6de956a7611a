package LorriRen;

/**
 * Receives what a SoapEncodingWriter reports; the events are those of SoapComponentEvents.
 */
public interface SoapEncodingListener extends SoapComponentEvents
{
}
