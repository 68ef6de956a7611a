/*
 * Checks how ByteArrayParam appends its value to the batch and which byte count encode returns.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ByteArrayParamTest {

	@Test
	void encodesLengthAndBytesIntoTheBatch() throws Exception {
		List<byte[]> batch = new ArrayList<>();
		// The return value is the byte count added: a 4-byte big-endian length plus 3 data bytes
		// makes 7, and null writes length -1 alone for 4.
		assertEquals(7, new ByteArrayParam(new byte[] { 1, 2, 3 }).encode(batch, new GridEncodeContext()));
		assertEquals(4, new ByteArrayParam(null).encode(batch, new GridEncodeContext()));
		assertArrayEquals(new byte[] { 0, 0, 0, 3, 1, 2, 3 }, batch.get(0));
		assertArrayEquals(new byte[] { -1, -1, -1, -1 }, batch.get(1));
		// Only a GridEncodeContext is usable; any other EncodeContext fails the cast.
		assertThrows(ClassCastException.class, () -> new ByteArrayParam(new byte[0]).encode(batch, new EncodeContext() {}));
	}
}
