/*
 * Formats XML text through an XmlFormatterEngine and forwards engine error events to an optional
 * listener. Setup and format failures come out as unchecked ComponentRuntimeException.
 */
package LorriRen;

public class XmlFormatter implements XmlFormatterEvents
{
	private XmlFormatterEngine serializer = null;
	private XmlFormatterListener listener = null;

	public XmlFormatter() {
		this(null);
	}

	public XmlFormatter(XmlFormatterListener listener) {
		this(listener, null);
	}

	/**
	 * Defaults: CRLF line breaks and tab indents. A setup failure is thrown as a
	 * ComponentRuntimeException.
	 */
	public XmlFormatter(XmlFormatterListener listener, Object context) {
		this.listener = listener;
		try {
			// The engine gets this formatter as its event sink, and as its context when none is
			// given.
			serializer = new XmlFormatterEngine(this, context == null ? this : context);
			serializer.initializing = true;
			serializer.setIdle(false);
			serializer.setLineBreak("\r\n");
			serializer.setIndent("\t");
			serializer.setInputText("");
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
		// Cleared only when all setters succeeded; a throw leaves the constructor before this
		// line.
		serializer.initializing = false;
	}

	/**
	 * The formatted text comes from serializer.format.
	 */
	public String format(String text) {
		try {
			return serializer.format(text);
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
	}

	@Override
	public void onError(int errorCode, String description) {
		// With no listener, error events are dropped.
		if (listener != null) {
			listener.onError(errorCode, description);
		}
	}
}
