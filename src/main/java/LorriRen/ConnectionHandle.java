package LorriRen;

import java.sql.Driver;
import java.util.Properties;

// The driver's view of a connection it opened: which driver and properties made it, and its URL.
public interface ConnectionHandle {

	/**
	 * Ties the connection to the driver and the properties that made it.
	 */
	void bindDriver(Driver driver, Properties props);

	void setUrl(String url);
}
