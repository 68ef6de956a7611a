/*
 * Checks that AggregateAliasRewriter renames the four population statistics aliases to STDEVP or
 * VARP while keeping the argument and options, and leaves every other node alone.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AggregateAliasRewriterTest {

	final AggregateAliasRewriter rewriter = new AggregateAliasRewriter();

	/**
	 * Asserts canRewrite before rewriting, so each case also proves the rewriter accepts its input
	 * before the cast.
	 */
	AggregateFunction rewrite(AggregateFunction f) throws Exception {
		assertTrue(rewriter.canRewrite(f));
		return (AggregateFunction) rewriter.rewrite(f);
	}

	@Test
	void rewritesEachAliasKeepingArgumentAndOptions() throws Exception {
		String[][] cases = { { "STDDEV", "STDEVP" }, { "STDDEV_POP", "STDEVP" }, { "VARIANCE", "VARP" }, { "VAR_POP", "VARP" } };
		for (String[] c : cases) {
			AggregateFunction out = rewrite(new AggregateFunction(c[0], "price", "DISTINCT"));
			assertEquals(c[1], out.getName());
			assertEquals("price", out.getArgument());
			assertEquals("DISTINCT", out.getOptions());
		}
		// with no argument the new function has none
		assertNull(rewrite(new AggregateFunction("VARIANCE", null, null)).getArgument());
	}

	@Test
	void leavesOtherFunctionsAlone() throws Exception {
		AggregateFunction sum = new AggregateFunction("SUM", "price", null);
		assertFalse(rewriter.canRewrite(sum));
		// Input that does not match comes back as the same instance, not a copy.
		assertSame(sum, rewriter.rewrite(sum));
		// An anonymous FunctionNode named STDDEV is refused, so a match needs an AggregateFunction
		// and not just the name.
		assertFalse(rewriter.canRewrite(new FunctionNode("STDDEV") {}));
	}
}
