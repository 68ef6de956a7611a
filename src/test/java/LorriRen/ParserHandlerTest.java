/*
 * Tests ParserHandler by giving it a dynamic-proxy ParserListener that turns every callback into a
 * string in the shared events list. Each test then compares that list with the expected sequence.
 * The proxy reads attribute "a" back from the handler inside a start-element callback. It also
 * writes the refuse field into the flag array of a binary-data callback, so a test steers refusal
 * by setting that field. Each test must call recording() first, because the proxy reads the
 * handler field assigned there.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParserHandlerTest {

	final List<String> events = new ArrayList<>();
	boolean refuse;
	ParserHandler handler;

	// Records each event as its name and arguments; a start element also records attribute "a".
	ParserHandler recording() {
		// The lambda reads the handler field, which is set once this constructor returns;
		// callbacks arrive only during a later feed, so the field is set by then.
		handler = new ParserHandler((ParserListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ParserListener.class }, (proxy, method, args) -> {
					// The event string is built before the flag is written, so it shows the array
					// as handed in, e.g. "[false]"; deepToString is what prints that nested array.
					String event = method.getName() + Arrays.deepToString(args);
					if (method.getName().equals("onStartElement")) event += " a=" + handler.getAttribute("a");
					// args[4] is a one-element boolean array that the listener fills; setting it
					// to true is what makes a feed with an unparsed entity throw.
					if (method.getName().equals("onBinaryData")) ((boolean[]) args[4])[0] = refuse;
					events.add(event);
					return null;
				}));
		return handler;
	}

	@Test
	void reportsElementsAttributesTextCommentsAndInstructionsInOrder() {
		// The entity reference is reported, then its replacement text "&" as separate characters.
		// Attribute "a" reads "1" inside the callback for r and null for b, which has no
		// attributes.
		recording().feed("<?go fast?><r a=\"1\"><!-- c -->hi&amp;<b/></r>");
		assertEquals(List.of("onProcessingInstruction[0, go fast]", "onStartElement[r, 1, ] a=1",
				"onComment[20,  c , r]", "onCharacters[30, hi]", "onEntityRef[amp, 38]", "onCharacters[30, &]",
				"onStartElement[b, 0, ] a=null", "onEndElement[37, b]", "onEndElement[41, r]"), events);
	}

	@Test
	void declarationFeedReportsTheDtdAndCutsTheText() {
		String doctype = "<!DOCTYPE r SYSTEM \"r.dtd\" [<!ELEMENT r (b)*><!ATTLIST r k CDATA #IMPLIED>]>";
		// Markup after the root's end, "not xml", raises nothing here, and only the first five
		// events are compared.
		recording().feedDeclaration(12, "UTF-8", doctype, "<r> <b/></r>not xml");
		assertEquals(List.of("onDoctype[r, -1, null, 58, r.dtd]",
				"onElementDecl[r, 3, (b)*, 17, <!ELEMENT r (b)*>, 66, 78]",
				"onAttributeList[r k, 1, null, 0, CDATA, null]", "onStartElement[r, 0, ] a=null", "onText[ ]"),
				events.subList(0, 5));
	}

	@Test
	void xmlErrorsAndRefusalsRaiseTheRuntimeException() {
		ParserHandler parser = recording();
		// A mismatched end tag throws, and the message quotes the element left open, "b".
		ComponentRuntimeException e = assertThrows(ComponentRuntimeException.class, () -> parser.feed("<a><b></a>"));
		assertTrue(e.getMessage().contains("\"b\""), e.getMessage());
		// Outside a start-element callback, reading an attribute throws too.
		assertThrows(ComponentRuntimeException.class, () -> parser.getAttribute("a"));
		String unparsed = "<!DOCTYPE r [<!NOTATION n SYSTEM \"n\"><!ENTITY p SYSTEM \"p.bin\" NDATA n>]><r/>";
		// Cleared so that index 1 is the second event of this feed alone.
		events.clear();
		// The same handler is reused after the failed feed and parses a new document.
		parser.feed(unparsed);
		assertEquals("onBinaryData[null, p.bin, p, n, [false]]", events.get(1));
		refuse = true;
		assertThrows(ComponentRuntimeException.class, () -> parser.feed(unparsed));
	}
}
