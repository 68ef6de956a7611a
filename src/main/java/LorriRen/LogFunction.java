/*
 * Implements the SQL LOG function, returning a double for one or two arguments: the natural
 * logarithm of the first, or its logarithm in the base given second.
 */
package LorriRen;

import java.sql.Types;

public class LogFunction extends BaseFunction {
    public LogFunction() {
        super("LOG", Types.DOUBLE, 1, 2);
    }

    @Override
    public Object evaluate(Statement statement, Object[] args) throws Exception {
        checkArgCount(args);
        if (isNull(args[0])) {
            return null;
        }
        double value = NumberConverter.toDouble(args[0], 1.0);
        double base = Math.E;
        if (args.length > 1) {
            base = NumberConverter.toDouble(args[1], Math.E);
        }
        // Change of base, e.g. LOG(8, 2) gives ln 8 / ln 2 = 3.
        return toResult(Math.log(value) / Math.log(base));
    }
}
