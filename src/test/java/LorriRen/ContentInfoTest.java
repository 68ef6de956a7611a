/*
 * Drives ContentInfo.decode, which returns the offset it reached and sets complete, over full,
 * cut-off and content-free encodings, and encode back to bytes. The content handler is chosen from
 * the content type, Data or AuthenticatedData here, and an unknown type raises ComponentException.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class ContentInfoTest {

	/**
	 * Content-type OID as a full encoded element, spliced into the test encodings.
	 */
	static final String DATA_OID = "06092a864886f70d010701";

	/**
	 * Shared with other tests through a static import.
	 */
	static byte[] hex(String s) {
		return HexFormat.of().parseHex(s);
	}

	@Test
	void decodesDataContentInOneCallAndResumed() {
		byte[] ber = hex("3080" + DATA_OID + "a080040361626300000000");
		ContentInfo info = new ContentInfo();
		// decode returns the end offset, equal to the whole input length once all of it is
		// consumed.
		assertEquals(ber.length, info.decode(ber, 0));
		assertTrue(info.complete);
		assertEquals("1.2.840.113549.1.7.1", info.contentTypeInfo.oid);
		assertArrayEquals(hex("616263"), ((DataHandler) info.contentHandler).value);

		// The first 17 bytes end inside the OCTET STRING; the second call goes on from there.
		ContentInfo resumed = new ContentInfo();
		int stop = resumed.decode(Arrays.copyOf(ber, 17), 0);
		assertFalse(resumed.complete);
		// Resumes from stop with the full array, keeping the state built by the first call.
		assertEquals(ber.length, resumed.decode(ber, stop));
		assertTrue(resumed.complete);
		assertArrayEquals(hex("616263"), ((DataHandler) resumed.contentHandler).value);
	}

	@Test
	void contentIsAbsentWhenOnlyTheTypeIsThere() {
		// One definite-length encoding and one open-ended form closed by a zero pair; both end
		// right after the type.
		for (String encoding : new String[] { "300b" + DATA_OID, "3080" + DATA_OID + "0000" }) {
			ContentInfo info = new ContentInfo();
			assertEquals(encoding.length() / 2, info.decode(hex(encoding), 0));
			assertTrue(info.complete);
			assertFalse(info.content.isPresent());
			assertNull(info.contentHandler);
		}
	}

	@Test
	void encodesAndDecodesBack() {
		ContentInfo info = new ContentInfo();
		info.contentTypeInfo.oid = "1.2.840.113549.1.7.1";
		DataHandler data = new DataHandler(new ContentContext());
		data.value = hex("616263");
		info.content.handler = data;
		DerOutputStream out = new DerOutputStream();
		info.encode(out);
		// Encoding writes definite lengths, so the open-ended input form used above does not come
		// back byte for byte.
		assertArrayEquals(hex("3012" + DATA_OID + "a0050403616263"), out.toByteArray());

		ContentInfo back = new ContentInfo();
		back.decode(out.toByteArray(), 0);
		assertEquals(info.contentTypeInfo.oid, back.contentTypeInfo.oid);
		assertArrayEquals(data.value, ((DataHandler) back.contentHandler).value);

		// AuthenticatedData (RFC 5652, id-ct-authData) goes to its own handler and back unchanged.
		byte[] authData = hex("3014060b2a864886f70d0109100102a0053003020100");
		ContentInfo auth = new ContentInfo();
		assertEquals(authData.length, auth.decode(authData, 0));
		assertInstanceOf(AuthenticatedDataHandler.class, auth.contentHandler);
		DerOutputStream again = new DerOutputStream();
		auth.encode(again);
		assertArrayEquals(authData, again.toByteArray());
	}

	@Test
	void unknownContentTypeIsRefused() {
		ComponentException e = assertThrows(ComponentException.class,
				() -> new ContentInfo().decode(hex("300806022a03a0020500"), 0));
		assertEquals(224, e.getCode());
	}
}
