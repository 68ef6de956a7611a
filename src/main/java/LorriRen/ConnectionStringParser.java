package LorriRen;

import java.security.SecureRandom;
import java.util.Hashtable;

// Parses connection strings of the form Name=Value;Name2=Value2.
public class ConnectionStringParser {

	// Names keep the case they are written in. A value in single or double quotes may hold ';'
	// and loses its quotes; a doubled quote inside stands for one quote.
	public static Hashtable parse(String connectionString) {
		// Example: Server=db;Password='a;b' gives Server=db and Password=a;b.
		Hashtable result = new Hashtable();
		int i = 0;
		int n = connectionString.length();
		while (i < n) {
			int eq = connectionString.indexOf('=', i);
			int semi = connectionString.indexOf(';', i);
			// A ';' before the next '=' ends a part that has no value.
			if (eq < 0 || (semi >= 0 && semi < eq)) {
				// A part without '=' names no value; it is skipped.
				i = (semi < 0) ? n : semi + 1;
				continue;
			}
			// Names are trimmed. A value loses its leading spaces but keeps trailing ones.
			String name = connectionString.substring(i, eq).trim();
			i = eq + 1;
			while (i < n && connectionString.charAt(i) == ' ') i++;
			StringBuilder value = new StringBuilder();
			// 0 stands for the end of input and matches neither quote.
			char quote = (i < n) ? connectionString.charAt(i) : 0;
			if (quote == '"' || quote == '\'') {
				for (i++; i < n; i++) {
					char c = connectionString.charAt(i);
					if (c == quote) {
						// A doubled quote gives one: 'it''s' reads as it's.
						if (i + 1 < n && connectionString.charAt(i + 1) == quote) {
							i++;
						} else {
							break;
						}
					}
					value.append(c);
				}
				// Text between the closing quote and ';' is dropped. An unclosed quote takes the
				// rest of the string.
				semi = connectionString.indexOf(';', i);
			} else {
				semi = connectionString.indexOf(';', i);
				value.append(connectionString, i, (semi < 0) ? n : semi);
			}
			i = (semi < 0) ? n : semi + 1;
			// An empty name is skipped, and a repeated name keeps its last value.
			if (!name.isEmpty()) {
				result.put(name, value.toString());
			}
		}
		return result;
	}

	private static final SecureRandom RANDOM = new SecureRandom();

	// Random bytes for protocol seeds and confounders, so they come from a secure source.
	public static byte[] nextBytes(int length) {
		byte[] bytes = new byte[length];
		RANDOM.nextBytes(bytes);
		return bytes;
	}
}
