/*
 * Tests SetOfAttributeValues decode and encode, building inputs with ContentInfoTest.hex. With
 * skipContent set, decode still moves past the whole set but keeps only the tag and length bytes.
 * Without it, decode fills elements, and encode writes them back in DER.
 */
package LorriRen;

import static LorriRen.ContentInfoTest.hex;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SetOfAttributeValuesTest {

	// A SET whose length takes the long form: one OCTET STRING of 126 zero bytes
	static final String LONG_SET = "318180047e" + "00".repeat(126);

	@Test
	void skippedContentKeepsTheTagAndLengthBytes() {
		SetOfAttributeValues set = new SetOfAttributeValues();
		set.skipContent = true;
		// 5 is the 2 header bytes plus 3 content bytes, read from offset 0.
		assertEquals(5, set.decode(hex("31030c0141"), 0));
		assertArrayEquals(hex("3103"), set.lengthBytes);
		assertTrue(set.elements.isEmpty());

		SetOfAttributeValues longSet = new SetOfAttributeValues();
		longSet.skipContent = true;
		// 131 = 3 header bytes (tag, 0x81, length 0x80 = 128) plus 128 content bytes (04 7e and
		// 126 zeros).
		assertEquals(131, longSet.decode(hex(LONG_SET), 0));
		assertArrayEquals(hex("318180"), longSet.lengthBytes);
	}

	@Test
	void decodesValuesAndEncodesThemInDer() {
		// The second input uses indefinite length (80 … 0000); encoding writes the definite length
		// 03 and drops the end-of-contents bytes. The long-form set comes back unchanged.
		String[][] cases = { { "31060c0141020105", "31060c0141020105" }, { "31800c01410000", "31030c0141" },
				{ LONG_SET, LONG_SET } };
		for (String[] c : cases) {
			SetOfAttributeValues set = new SetOfAttributeValues();
			set.decode(hex(c[0]), 0);
			assertTrue(set.complete);
			// After a full decode, lengthBytes stays null.
			assertNull(set.lengthBytes);
			assertInstanceOf(AttributeValue.class, set.elements.get(0));
			DerOutputStream out = new DerOutputStream();
			set.encode(out);
			assertArrayEquals(hex(c[1]), out.toByteArray());
		}
	}

	@Test
	void otherElementsAreRefused() {
		SetOfAttributeValues set = new SetOfAttributeValues();
		set.elements.add(new CertificateChoice());
		ComponentException e = assertThrows(ComponentException.class, () -> set.encode(new DerOutputStream()));
		// Encoding an element that is not an AttributeValue throws with code 222.
		assertEquals(222, e.getCode());
	}
}
