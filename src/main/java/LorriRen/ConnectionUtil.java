/*
 * Holds three static helpers. One percent-decodes a connection string, one unwraps a JDBC
 * Connection to this driver's ConnectionHandle, and one turns any exception into an SQLException.
 */
package LorriRen;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;

// Helpers the driver uses around opening a connection.
public class ConnectionUtil {

	// The connection string with each %XX escape decoded as UTF-8; '+' and other text stay.
	public static String resolveConnectionString(String connectionString) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] bytes = connectionString.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length; i++) {
			// Two bytes must follow the '%'. A trailing "%4" or a non-hex "%zz" is therefore
			// copied as it is.
			if (bytes[i] == '%' && i + 2 < bytes.length) {
				int hi = Character.digit(bytes[i + 1], 16);
				int lo = Character.digit(bytes[i + 2], 16);
				if (hi >= 0 && lo >= 0) {
					// Bytes are collected raw and read as UTF-8 only at the end, so "%C3%A9"
					// becomes the single character é.
					out.write(hi * 16 + lo);
					i += 2;
					continue;
				}
			}
			out.write(bytes[i]);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static ConnectionHandle unwrapHandle(Connection conn) throws SQLException {
		return conn.unwrap(ConnectionHandle.class);
	}

	public static SQLException toSQLException(Exception e) {
		if (e instanceof SQLException) {
			// An SQLException is returned unchanged. Other exceptions are wrapped, keeping their
			// message and cause.
			return (SQLException) e;
		}
		return new SQLException(e.getMessage(), e);
	}
}
