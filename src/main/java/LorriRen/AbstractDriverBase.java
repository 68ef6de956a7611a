package LorriRen;

import java.sql.SQLException;
import java.util.HashSet;

// Shared checks for the driver entry point.
public abstract class AbstractDriverBase {

	// Names are compared as given; the caller normalizes them first.
	protected void validatePropertyName(HashSet acceptable, String name) throws SQLException {
		// A name not in the set fails the whole connect with an SQLException.
		if (!acceptable.contains(name)) {
			throw new SQLException("The connection property '" + name + "' is not recognized.");
		}
	}
}
