package LorriRen;

import java.util.List;

final class AnnotateTableStep extends AbstractQueryVisitor
{
    public AnnotateTableStep(Schema database, List<Exception> errors) {
        super(QueryKind.AnnotateTableName, database, errors);
    }

    @Override
    public void process(QueryNode node, QueryOutput output) {
        // The visitor gets a null schema, so annotation here does not look up the database passed
        // to the constructor.
        new AnnotateTableVisitor(null, errors).apply(node, context, output);
    }

    @Override
    protected boolean accepts(QueryNode node) {
        // Runs only on nodes with a select list or an aggregate select.
        return hasSelectList(node) || hasAggregateSelect(node);
    }
}
