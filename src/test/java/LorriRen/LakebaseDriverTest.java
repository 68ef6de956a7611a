/*
 * Drives the Lakebase JDBC driver end to end through DriverManager: URL key=value parsing, merging
 * with Properties, strict checking of property names, property info with defaults, and which URL
 * prefixes it accepts.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

// Runs against the local PostgreSQL server that .ci/postgres starts (role, password and database "lakebase").
class LakebaseDriverTest {

	/**
	 * Semicolon-separated Key=Value pairs; each test appends login and database to form a full
	 * URL.
	 */
	static final String SERVER = "Server=localhost;Port=5432;";
	static final String LOGIN = "User=lakebase;OAuthAccessToken=lakebase;";

	@Test
	void connectsThroughDriverManagerAndReadsRows() throws SQLException {
		try (Connection conn = DriverManager.getConnection("jdbc:lakebase:" + SERVER + LOGIN + "Database=lakebase");
				ResultSet rs = conn.createStatement().executeQuery("SELECT n FROM generate_series(1, 3) AS n")) {
			int sum = 0;
			while (rs.next()) sum += rs.getInt(1);
			// The rows 1, 2 and 3 from generate_series sum to 6.
			assertEquals(6, sum);
			// getURL returns the URL stored on LakebaseConnection, which keeps the driver's own
			// prefix.
			assertTrue(conn.getMetaData().getURL().startsWith("jdbc:lakebase:"));
		}
	}

	@Test
	void propertiesReachTheConnectionAndUrlValuesWin() throws SQLException {
		Properties props = new Properties();
		props.put("User", "lakebase");
		// A property key may contain spaces, as OAuth Access Token does here.
		props.put("OAuth Access Token", "lakebase");
		props.put("Database", "postgres");
		try (Connection conn = DriverManager.getConnection("jdbc:lakebase:" + SERVER + "Database=lakebase", props);
				ResultSet rs = conn.createStatement().executeQuery("SELECT current_user, current_database()")) {
			assertTrue(rs.next());
			assertEquals("lakebase", rs.getString(1));
			// Database is given both ways, and the URL's lakebase wins over the Properties'
			// postgres.
			assertEquals("lakebase", rs.getString(2));
		}
	}

	@Test
	void unknownPropertyIsRefusedUnlessValidationIsOff() throws SQLException {
		String rest = SERVER + LOGIN + "Database=lakebase;NoSuchSetting=1";
		SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:lakebase:" + rest));
		// The error names the unknown key in lower case.
		assertTrue(e.getMessage().contains("nosuchsetting"), e.getMessage());
		// The novalidation: segment after the prefix turns the name check off for the same
		// settings.
		try (Connection conn = DriverManager.getConnection("jdbc:lakebase:novalidation:" + rest)) {
			assertTrue(conn.isValid(5));
		}
	}

	@Test
	void propertyInfoReportsUrlValuesAndDefaults() throws SQLException {
		Driver driver = DriverManager.getDriver("jdbc:lakebase:");
		// A single-quoted value may hold a semicolon; Port, absent from the URL, is reported with
		// its default 5432, and lowercase server is reported as Server.
		DriverPropertyInfo[] infos = driver.getPropertyInfo("jdbc:lakebase:server='db;1';Database=x", null);
		assertEquals("db;1", find(infos, "Server").value);
		assertEquals("5432", find(infos, "Port").value);
		// A key written in mixed case names the same property.
		assertEquals("x", find(infos, "Database").value);
	}

	@Test
	void acceptsBothPrefixesOnly() throws SQLException {
		Driver driver = new LakebaseDriver();
		assertTrue(driver.acceptsURL("jdbc:lakebase:Server=h"));
		// Prefix matching ignores case, and the longer CData form is accepted too.
		assertTrue(driver.acceptsURL("JDBC:CData:Lakebase:Server=h"));
		assertFalse(driver.acceptsURL("jdbc:postgresql://localhost/db"));
		// connect returns null for a URL it does not accept, as JDBC requires so DriverManager can
		// try other drivers.
		assertNull(driver.connect("jdbc:postgresql://localhost/db", new Properties()));
	}

	private static DriverPropertyInfo find(DriverPropertyInfo[] infos, String name) {
		for (DriverPropertyInfo info : infos) {
			if (info.name.equals(name)) return info;
		}
		throw new AssertionError("no property " + name);
	}
}
