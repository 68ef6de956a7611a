package LorriRen;

import java.util.Hashtable;

// The settings of one connection string, under their normalized (lowercase) names.
public class ConnectionSettings {

	final Hashtable settings;

	ConnectionSettings(Hashtable settings) {
		this.settings = settings;
	}

	// The value under a normalized name, or null.
	public String get(String name) {
		// A value that isn't a String comes back as its toString text.
		Object value = settings.get(name);
		return (value == null) ? null : value.toString();
	}
}
