import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

// Connects with a jdbc:lakebase: URL, runs one SQL statement and prints its rows, tab-separated.
public class LakebaseQuery {

	public static void main(String[] args) throws SQLException {
		// args[0] is the JDBC URL and args[1] the query. The result set closes before the
		// connection.
		try (Connection conn = DriverManager.getConnection(args[0]);
				ResultSet rs = conn.createStatement().executeQuery(args[1])) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				StringBuilder line = new StringBuilder();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					if (i > 1) line.append('\t');
					// getString gives null for SQL NULL, which StringBuilder appends as the text
					// null.
					line.append(rs.getString(i));
				}
				System.out.println(line);
			}
		}
	}
}
