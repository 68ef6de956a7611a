package LorriRen;

public class LogFunction extends BaseFunction {
    /**
     * Name LOG, with one or two arguments.
     */
    public LogFunction() {
        super("LOG", 8, 1, 2);
    }

    @Override
    public Object evaluate(Statement statement, Object[] array) throws Exception {
        checkArgCount(array);
        if (isNull(array[0])) {
            return null;
        }
        // Non-null values that do not convert fall back to 1.0, giving a result of 0.
        double value = NumberConverter.toDouble(array[0], 1.0);
        double base = 2.718281828459045;
        // With no second argument the base is e, so this is the natural log.
        if (array.length > 1) {
            base = NumberConverter.toDouble(array[1], 2.718281828459045);
        }
        return toResult(Math.log(value) / Math.log(base));
    }
}
