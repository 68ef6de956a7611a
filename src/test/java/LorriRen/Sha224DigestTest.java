/*
 * Checks Sha224Digest against known vectors: without a key it yields plain SHA-224, and with a key
 * HMAC-SHA-224.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class Sha224DigestTest {

	/**
	 * Feeds the ASCII bytes in one update, then formats the doFinal result as lowercase hex.
	 */
	static String digest(Sha224Digest digest, String text) throws CryptoException {
		byte[] data = text.getBytes(StandardCharsets.US_ASCII);
		digest.update(data, 0, data.length);
		return HexFormat.of().formatHex(digest.doFinal());
	}

	@Test
	void withoutKeyIsSha224() throws CryptoException {
		// FIPS 180-4 example "abc"
		assertEquals("23097d223405d8228642a477bda255b32aadbce4bda0b3f7e36c9da7", digest(new Sha224Digest(), "abc"));
	}

	@Test
	void withKeyIsHmacSha224() throws CryptoException {
		// RFC 4231 test case 2
		Sha224Digest hmac = new Sha224Digest("Jefe".getBytes(StandardCharsets.US_ASCII));
		// The expected value is 56 hex digits, the 28-byte SHA-224 output length.
		assertEquals("a30e01098bc6dbbf45690f3a7e9e6d0f8bbea2a39e6148008fd05e44", digest(hmac, "what do ya want for nothing?"));
	}
}
