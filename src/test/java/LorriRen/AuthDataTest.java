/*
 * Round-trips AuthData through DerWriter and DerReader, checking the exact bytes written with and
 * without the optional authResponse.
 */
package LorriRen;

import static LorriRen.ContentInfoTest.hex;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AuthDataTest {

	@Test
	void writtenWithoutAuthResponseAndReadBack() {
		AuthData written = new AuthData();
		written.salt = hex("73616c74");
		DerWriter writer = new DerWriter();
		// The same 48 is passed to read below; with authResponse null, only the salt is written.
		written.write(writer, 48);
		assertArrayEquals(hex("3006040473616c74"), writer.toByteArray());

		AuthData read = new AuthData();
		read.read(new DerReader(writer.toByteArray()), 48);
		assertNull(read.authResponse);
		assertArrayEquals(written.salt, read.salt);
	}

	@Test
	void writesAndReadsTheAuthResponseAsTheContextElement() {
		AuthData written = new AuthData();
		written.authResponse = hex("616263");
		written.salt = hex("78797a");
		DerWriter writer = new DerWriter();
		written.write(writer, 48);
		// authResponse is written first as the context element, ahead of the salt.
		assertArrayEquals(hex("300aa003616263040378797a"), writer.toByteArray());

		AuthData read = new AuthData();
		read.read(new DerReader(writer.toByteArray()), 48);
		assertArrayEquals(hex("616263"), read.authResponse);
		assertArrayEquals(hex("78797a"), read.salt);
	}
}
