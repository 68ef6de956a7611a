/*
 * Subclasses implement evaluate and call checkArgCount to reject an argument array outside the
 * bounds fixed at construction. isNull tests a value for SQL NULL. toResult boxes a numeric result
 * as a Double.
 */
package LorriRen;

import java.sql.SQLException;

/**
 * A scalar SQL function taking between minArgs and maxArgs arguments.
 */
public abstract class BaseFunction {
    private final String name;
    // java.sql.Types code of the result
    private final int sqlType;
    private final int minArgs;
    private final int maxArgs;

    protected BaseFunction(String name, int sqlType, int minArgs, int maxArgs) {
        this.name = name;
        this.sqlType = sqlType;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public abstract Object evaluate(Statement statement, Object[] args) throws Exception;

    protected void checkArgCount(Object[] args) throws SQLException {
        int count = args.length;
        // Both bounds are inclusive. With minArgs 1 and maxArgs 2, one or two arguments pass,
        // while three fail with "expected 1 to 2".
        if (count < minArgs || count > maxArgs) {
            throw new SQLException("Wrong number of arguments for " + name + ": " + count
                + ", expected " + minArgs + " to " + maxArgs + ".");
        }
    }

    protected boolean isNull(Object value) {
        return value == null;
    }

    protected Object toResult(double value) {
        return Double.valueOf(value);
    }
}
