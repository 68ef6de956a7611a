/*
 * Checks that SoapEncodingWriter looks up a namespace URI by prefix, with the empty prefix giving
 * the default namespace.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoapEncodingWriterTest {

	@Test
	void givesTheUriOfANamespaceByItsPrefixAndTheDefaultOne() {
		SoapEncodingWriter writer = new SoapEncodingWriter();
		writer.setDefaultNamespace("urn:default");
		// Registered as "xsd:string", yet found below under "xsd", the part before the colon.
		writer.addNamespace(3, "xsd:string", "http://www.w3.org/2001/XMLSchema", "");
		writer.addNamespace(3, "xsi", "http://www.w3.org/2001/XMLSchema-instance", "");
		assertEquals("urn:default", writer.getNamespace(""));
		assertEquals("http://www.w3.org/2001/XMLSchema", writer.getNamespace("xsd"));
		assertEquals("http://www.w3.org/2001/XMLSchema-instance", writer.getNamespace("xsi"));
		// An unregistered prefix yields null.
		assertNull(writer.getNamespace("soap"));
	}
}
