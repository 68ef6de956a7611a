package LorriRen;

/**
 * What an XmlFormatterEngine reports.
 */
public interface XmlFormatterEvents
{
	/**
	 * The text given to format is not well-formed XML; description is the parser's message.
	 */
	void onError(int errorCode, String description);
}
