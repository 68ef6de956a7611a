package LorriRen;

import java.sql.SQLException;
import java.util.List;

/**
 * Annotates each column of a select list with the table it comes from.
 */
final class AnnotateTableVisitor {
    /**
     * Shared with the caller. Errors are appended, never thrown, so one pass reports every column
     * it cannot place.
     */
    private final List<Exception> errors;

    // Columns are placed from the tables in scope alone; the schema is not looked up.
    AnnotateTableVisitor(QueryContext schema, List<Exception> errors) {
        this.errors = errors;
    }

    /**
     * Columns it cannot place are added to the errors and left unannotated.
     */
    void apply(Query query, QueryContext context, QueryScope scope) {
        for (ColumnRef column : query.getSelectItems()) {
            String qualifier = column.getQualifier();
            // An unqualified column takes the scope's onlyTable; a qualified one takes what
            // resolve gives for its qualifier.
            String table = qualifier == null ? scope.onlyTable() : scope.resolve(qualifier);
            // Null from either lookup means the column cannot be placed.
            if (table == null) {
                errors.add(new SQLException("Cannot tell which table column "
                    + (qualifier == null ? "" : qualifier + ".") + column.getName() + " comes from."));
            } else {
                column.setTable(table);
            }
        }
    }
}
