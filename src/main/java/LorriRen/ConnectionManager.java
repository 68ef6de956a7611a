package LorriRen;

import java.util.Hashtable;

// Keeps the settings of each connection string, so a later connect with the same string reuses them.
public class ConnectionManager {

	/**
	 * One map for the whole process, shared by every caller.
	 */
	private static final ConnectionManager instance = new ConnectionManager();

	private final Hashtable<String, ConnectionSettings> byConnectionString = new Hashtable<String, ConnectionSettings>();

	public static ConnectionManager getInstance() {
		return instance;
	}

	public ConnectionSettings findSettings(String connectionString) {
		// Not synchronized; a single Hashtable get is atomic on its own.
		return byConnectionString.get(connectionString);
	}

	// Known settings take the new values over their own; unknown ones are stored as given. The
	// kind and the raw properties are not needed to open a connection.
	public synchronized ConnectionSettings openSettings(String kind, String connectionString, Hashtable settings, Hashtable rawProperties) {
		// Synchronized, so two opens of a new string can't both create settings.
		ConnectionSettings cs = byConnectionString.get(connectionString);
		if (cs == null) {
			// The caller's table is kept, not copied, so later changes to it show here.
			cs = new ConnectionSettings(settings);
			byConnectionString.put(connectionString, cs);
		} else {
			// Names absent from the new settings keep their old values.
			cs.settings.putAll(settings);
		}
		return cs;
	}
}
