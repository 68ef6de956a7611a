package LorriRen;

/**
 * Receives what an XmlFormatter reports; the events are those of XmlFormatterEvents.
 */
public interface XmlFormatterListener extends XmlFormatterEvents
{
}
