/*
 * Decodes a two-element certificate set and re-encodes it to exactly the same bytes.
 */
package LorriRen;

import static LorriRen.ContentInfoTest.hex;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CertificateListSerializerTest {

	@Test
	void encodesASetOfCertificates() {
		byte[] set = hex("310a30030201013003020102");
		CertificateListSerializer certificates = new CertificateListSerializer();
		// Decoding from offset 0 fills elements in input order, and the second one is checked to
		// be a CertificateChoice.
		certificates.decode(set, 0);
		assertEquals(2, certificates.elements.size());
		assertInstanceOf(CertificateChoice.class, certificates.elements.get(1));
		DerOutputStream out = new DerOutputStream();
		certificates.encode(out);
		assertArrayEquals(set, out.toByteArray());
	}
}
