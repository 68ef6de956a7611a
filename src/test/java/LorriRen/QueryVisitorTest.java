/*
 * Tests two query visitors: OrderByVisitor checks ORDER BY items, and AnnotateTableStep fills in
 * the table name of column references. Both take null and the shared errors list, and report
 * problems by adding to that list rather than throwing, so each test counts its entries. Column
 * references are changed in place, so tests read getTable on the same objects afterwards.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class QueryVisitorTest {

	final List<Exception> errors = new ArrayList<>();

	/**
	 * A one-table FROM list; a null alias means the table has none.
	 */
	static List<TableRef> from(String table, String alias) {
		return List.of(new TableRef(table, alias));
	}

	@Test
	void orderByStringExpressionIsReportedAndPlainOneIsNot() {
		List<ColumnRef> items = List.of(new ColumnRef(null, "name"));
		OrderByVisitor visitor = new OrderByVisitor(null, errors);
		// A plain column name and the number "1" both pass without an error.
		visitor.visit(new SelectQuery(items, from("people", null), List.of("name", "1")));
		assertTrue(errors.isEmpty());
		// A concatenation expression is reported as an SQLException naming its 1-based position,
		// item 2.
		visitor.visit(new SelectQuery(items, from("people", null), List.of("name", " 'x' || name")));
		assertEquals(1, errors.size());
		assertTrue(errors.get(0) instanceof SQLException && errors.get(0).getMessage().contains("item 2"));
	}

	@Test
	void annotatesJoinColumnsThroughAliasesAndReportsOnesItCannotPlace() {
		// Qualifier "C" against alias "c" still resolves to customers, so alias matching ignores
		// case.
		ColumnRef id = new ColumnRef("o", "id"), name = new ColumnRef("C", "name");
		ColumnRef total = new ColumnRef(null, "total"), other = new ColumnRef("x", "id");
		List<TableRef> tables = List.of(new TableRef("orders", "o"), new TableRef("customers", "c"));
		// Two errors are expected: "total" has no qualifier while two tables are joined, and alias
		// "x" matches no table; both stay null.
		new AnnotateTableStep(null, errors).visit(new JoinSelect(List.of(id, name, total, other), tables, List.of()));
		assertEquals("orders", id.getTable());
		assertEquals("customers", name.getTable());
		assertNull(total.getTable());
		assertNull(other.getTable());
		assertEquals(2, errors.size());
	}

	@Test
	void placesUnqualifiedColumnOfOneTableAndSkipsQueryWithoutFrom() {
		ColumnRef id = new ColumnRef(null, "id");
		AnnotateTableStep step = new AnnotateTableStep(null, errors);
		// A query with a null FROM list leaves the column alone and adds no error.
		step.visit(new SelectQuery(List.of(id), null, List.of()));
		assertNull(id.getTable());
		assertTrue(errors.isEmpty());
		// The same step is reused; with a single table, the unqualified column gets that table's
		// name.
		step.visit(new AggregateSelect(List.of(id), from("orders", null), List.of()));
		assertEquals("orders", id.getTable());
	}
}
