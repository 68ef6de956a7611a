/*
 * Checks that XmlFormatter turns a one-line document into CRLF-separated lines, indented one tab
 * per nesting level. It also checks that malformed input is both passed to an error listener and
 * thrown.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class XmlFormatterTest {

	@Test
	void formatsOneLineDocumentIntoIndentedLines() {
		String text = "<?xml version=\"1.0\"?><r a=\"1\"><b>x &amp; y</b><c/>mixed <d><!--n--><e/></d></r>";
		// An element holding only text stays on one line. Mixed text goes on its own line without
		// its trailing space, and no line break follows the last line.
		assertEquals(String.join("\r\n", "<?xml version=\"1.0\"?>", "<r a=\"1\">", "\t<b>x &amp; y</b>", "\t<c/>",
				"\tmixed", "\t<d>", "\t\t<!--n-->", "\t\t<e/>", "\t</d>", "</r>"), new XmlFormatter().format(text));
		// An empty root element comes back whole.
		assertEquals("<?xml version=\"1.0\"?>\r\n<config enabled=\"yes\"/>", new XmlFormatter().format("<?xml version=\"1.0\"?><config enabled=\"yes\"/>"));
	}

	@Test
	void malformedInputIsReportedAndThrown() {
		List<String> errors = new ArrayList<>();
		// The listener gets each error's code and description; here they are joined into one
		// string per report.
		XmlFormatter formatter = new XmlFormatter((code, description) -> errors.add(code + " " + description));
		ComponentRuntimeException e = assertThrows(ComponentRuntimeException.class, () -> formatter.format("<a><b></a>"));
		// Exactly one report is expected, code 101, with the exception's message as its
		// description.
		assertEquals(List.of("101 " + e.getMessage()), errors);
	}
}
