/*
 * Marks queries that have a select list or an aggregate select for table-name annotation, running
 * an AnnotateTableVisitor on each with the step's context and scope.
 */
package LorriRen;

import java.util.List;

final class AnnotateTableStep extends AbstractQueryVisitor
{
    public AnnotateTableStep(QueryContext database, List<Exception> errors) {
        super(QueryCheckType.AnnotateTableName, database, errors);
    }

    @Override
    public void process(Query node, QueryScope scope) {
        new AnnotateTableVisitor(null, errors).apply(node, context, scope);
    }

    @Override
    protected boolean accepts(Query node) {
        return hasSelectList(node) || hasAggregateSelect(node);
    }
}
