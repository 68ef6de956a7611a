/*
 * Checks LogFunction.evaluate: natural log for one argument, log to a given base for two, null
 * propagation and argument-count errors.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class LogFunctionTest {

	final LogFunction log = new LogFunction();

	@Test
	void naturalLogOfOneArgumentAndLogToTheBaseOfTwo() throws Exception {
		assertEquals(1.0, (Double) log.evaluate(null, new Object[] { Math.E }), 1e-12);
		// The second argument is the base: ln 8 / ln 2 = 3.
		assertEquals(3.0, (Double) log.evaluate(null, new Object[] { 8, 2 }), 1e-12);
		// numeric text converts; other values fall back to 1, giving 0
		assertEquals(2.0, (Double) log.evaluate(null, new Object[] { "100", "10" }), 1e-12);
		assertEquals(0.0, (Double) log.evaluate(null, new Object[] { "abc" }), 1e-12);
	}

	@Test
	void nullInGivesNullOut() throws Exception {
		assertNull(log.evaluate(null, new Object[] { null, 2 }));
	}

	@Test
	void wrongArgumentCountIsRefused() {
		// Zero or three arguments raise SQLException, whose message names LOG.
		assertTrue(assertThrows(SQLException.class, () -> log.evaluate(null, new Object[0])).getMessage().contains("LOG"));
		assertThrows(SQLException.class, () -> log.evaluate(null, new Object[] { 1, 2, 3 }));
	}
}
