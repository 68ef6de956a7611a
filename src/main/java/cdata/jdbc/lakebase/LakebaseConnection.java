package cdata.jdbc.lakebase;

import LorriRen.ConfigUtil;
import LorriRen.ConnectionHandle;
import LorriRen.ConnectionSettings;

import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import org.postgresql.PGProperty;
import org.postgresql.jdbc.PgConnection;
import org.postgresql.util.HostSpec;

// A connection to the Lakebase server, which speaks PostgreSQL's protocol; the PostgreSQL driver does the work.
public class LakebaseConnection extends PgConnection implements ConnectionHandle {

	/**
	 * Set only through bindDriver together with driverProperties; nothing in this class reads
	 * either field.
	 */
	private Driver driver;
	private Properties driverProperties;
	private String url;

	public LakebaseConnection(ConnectionSettings cs) throws SQLException {
		// The PostgreSQL driver gets one host and the fixed "jdbc:lakebase:" prefix; getURL
		// reports the stored url instead.
		super(new HostSpec[] { hostSpec(cs) }, pgProperties(cs), "jdbc:lakebase:");
	}

	private static HostSpec hostSpec(ConnectionSettings cs) {
		// The port setting must be present and numeric, or parseInt throws NumberFormatException
		// before any connection is tried.
		return new HostSpec(cs.get("server"), Integer.parseInt(cs.get("port")));
	}

	// The OAuth access token is the password; UseSSL on makes SSL required.
	private static Properties pgProperties(ConnectionSettings cs) {
		Properties p = new Properties();
		PGProperty.PG_DBNAME.set(p, cs.get("database"));
		PGProperty.USER.set(p, cs.get("user"));
		PGProperty.PASSWORD.set(p, cs.get("oauthaccesstoken"));
		// When UseSSL is missing or false, SSL mode is left to the PostgreSQL driver's default.
		if (ConfigUtil.parseBoolean(cs.get("usessl"), false)) {
			PGProperty.SSL_MODE.set(p, "require");
		}
		return p;
	}

	public void bindDriver(Driver driver, Properties props) {
		this.driver = driver;
		this.driverProperties = props;
	}

	/**
	 * Until this is called, getURL returns null.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	// The URL the driver was given, as DatabaseMetaData.getURL reports it.
	@Override
	public String getURL() {
		return url;
	}
}
