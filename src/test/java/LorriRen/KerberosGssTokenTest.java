/*
 * Exercises KerberosGssToken.unwrapToken on MIC, RC4 wrap and RFC 4121 tokens, and parseApReq,
 * building every input with the JDK's crypto so the expected bytes do not come from the code under
 * test. RFC 4757 tokens are handled with the raw key, while RFC 4121 tokens and AP-REQ parsing
 * take key material and the checksum from ServiceConfig. Failures surface as ProtocolException,
 * and assertRefused checks both its GssException cause and a message fragment.
 */
package LorriRen;

import static LorriRen.PacketFactoryTest.b;
import static LorriRen.PacketFactoryTest.cat;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

// Tokens are sealed here with the JDK's HMAC-MD5, MD5 and RC4, following the RFC 4757 layout:
// 0x60, length, OID, 8 header bytes at 13, sequence at 21, checksum at 29, confounder and data at 37.
class KerberosGssTokenTest {

	/**
	 * Raw 16-byte key; each RFC 4757 derivation below starts from it, and ServiceConfig is built
	 * around it for the other cases.
	 */
	static final byte[] KEY = "0123456789abcdef".getBytes(UTF_8);
	/**
	 * The mechanism OID as a whole 11-byte element, placed right after the 0x60 and length bytes,
	 * so it spans bytes 2 to 12.
	 */
	static final byte[] OID = b(6, 9, 42, -122, 72, -122, -9, 18, 1, 2, 2);
	/**
	 * MIC and wrap headers differ only in their third byte; unwrapToken copies the incoming header
	 * into the answer at bytes 13 to 21.
	 */
	static final byte[] MIC_HEADER = b(2, 1, 0, 0, -1, -1, -1, -1);
	static final byte[] WRAP_HEADER = b(2, 1, 17, 0, -1, -1, -1, -1);

	@Test
	void micTokenIsVerifiedAndAnswered() throws Exception {
		byte[] plain = cat(b(1, 2, 3, 4, 5, 6, 7, 8), "msg");
		// HmacMd5Context works under K1 = HMAC(key, usage 2 little-endian).
		byte[] k1 = hmac(KEY, b(2, 0, 0, 0));
		// The checksum as unwrapToken recomputes it: HMAC under K1 of 8 zero bytes followed by the
		// MD5 of header plus data, keeping bytes 8 to 16.
		byte[] checksum = Arrays.copyOfRange(hmac(k1, cat(new byte[8], md5(cat(MIC_HEADER, plain)))), 8, 16);
		// The sequence field is filled with nines and still accepted.
		byte[] token = gss(MIC_HEADER, b(9, 9, 9, 9, 9, 9, 9, 9), checksum, plain);

		byte[] answer = KerberosGssToken.unwrapToken(token, "ok".getBytes(UTF_8), KEY, null, null);
		// answer[1] is a signed byte holding the length of everything after the first two bytes,
		// so this check holds only for answers under 128 bytes.
		assertEquals(answer.length - 2, answer[1]);
		assertArrayEquals(MIC_HEADER, Arrays.copyOfRange(answer, 13, 21));
		// After the fresh confounder: sequence length block, payload, and 12 % 8 padded with two 2s.
		assertArrayEquals(cat(b(1, 0, 0, 0), "ok", b(2, 2)), Arrays.copyOfRange(answer, 45, answer.length));
		// MD5 over the header and everything from the confounder on, then HMAC under K1 and bytes
		// 8 to 16, must equal bytes 29 to 37.
		byte[] micDigest = md5(cat(MIC_HEADER, Arrays.copyOfRange(answer, 37, answer.length)));
		assertArrayEquals(Arrays.copyOfRange(hmac(k1, micDigest), 8, 16), Arrays.copyOfRange(answer, 29, 37));

		// Checksum bytes 00 00 at 17: the data is sealed with RC4 under HMAC(HMAC(key ^ F0, usage), 8 zeros).
		byte[] sealKey = KEY.clone();
		for (int i = 0; i < sealKey.length; i++) sealKey[i] ^= 0xF0;
		byte[] sealedHeader = b(2, 1, 0, 0, 0, 0, -1, -1);
		byte[] sealed = gss(sealedHeader, new byte[8], checksum, rc4(hmac(hmac(sealKey, b(2, 0, 0, 0)), new byte[8]), plain));
		// Only the leading 0x60 of the answer is checked; that the sealed token is accepted at all
		// is the point.
		assertEquals(0x60, KerberosGssToken.unwrapToken(sealed, null, KEY, null, null)[0]);

		// Token ID 02 05: one byte that differs from 02 01 is enough to refuse it.
		byte[] wrongId = token.clone();
		wrongId[14] = 5;
		assertRefused("Unsupported GSS token type", () -> KerberosGssToken.unwrapToken(wrongId, null, KEY, null, null));

		// Flipping one bit of the first checksum byte must fail verification rather than yield
		// data.
		token[29] ^= 1;
		assertRefused("CheckSum check error", () -> KerberosGssToken.unwrapToken(token, null, KEY, null, null));
	}

	@Test
	void rc4WrapTokenIsCheckedAndRewrapped() throws Exception {
		byte[] confounder = b(8, 7, 6, 5, 4, 3, 2, 1);
		byte[] data = "sealed data".getBytes(UTF_8);
		byte[] checksum = rfc4757Checksum(cat(WRAP_HEADER, confounder, data));
		// The sequence field is RC4 under a key derived from the token's own checksum: sequence 7
		// big-endian, then four 0xFF direction bytes.
		byte[] token = gss(WRAP_HEADER, rc4(seqKey(checksum), b(0, 0, 0, 7, -1, -1, -1, -1)), checksum, cat(confounder, data));

		byte[] answer = KerberosGssToken.unwrapToken(token, "ok".getBytes(UTF_8), KEY, null, null);
		assertEquals(answer.length - 2, answer[1]);
		assertArrayEquals(WRAP_HEADER, Arrays.copyOfRange(answer, 13, 21));
		// This answer ends with a single pad byte 1, unlike the two 2s of the MIC answer.
		assertArrayEquals(cat(b(1, 0, 0, 0), "ok", b(1)), Arrays.copyOfRange(answer, 45, answer.length));
		byte[] answerChecksum = Arrays.copyOfRange(answer, 29, 37);
		// The answer's checksum is the RFC 4757 checksum over the header and bytes 37 onward, the
		// same scheme as the incoming token.
		assertArrayEquals(rfc4757Checksum(cat(WRAP_HEADER, Arrays.copyOfRange(answer, 37, answer.length))), answerChecksum);
		// The answer carries the same sequence number, sent with direction bytes 0.
		assertArrayEquals(b(0, 0, 0, 7, 0, 0, 0, 0), rc4(seqKey(answerChecksum), Arrays.copyOfRange(answer, 21, 29)));

		// Same token but with direction bytes 0, the value the answer itself carries, so an echoed
		// answer is refused as input.
		byte[] ownDirection = gss(WRAP_HEADER, rc4(seqKey(checksum), b(0, 0, 0, 7, 0, 0, 0, 0)), checksum, cat(confounder, data));
		assertRefused("Sequence number check error", () -> KerberosGssToken.unwrapToken(ownDirection, null, KEY, null, null));
	}

	@Test
	void rfc4121TokenGetsTheComponentsChecksum() throws Exception {
		ServiceConfig config = new ServiceConfig(KEY, 18, 5);
		// RFC 4121 layout: ID 05 04, flags 0, filler 0xFF, EC 12, RRC 0, eight sequence bytes, the
		// payload, then 12 bytes for the checksum.
		byte[] token = cat(b(5, 4, 0, -1, 0, 12, 0, 0), new byte[8], "hello", new byte[12]);
		long before = System.currentTimeMillis();
		// With no raw key, the answer body is the payload with the service name appended, and the
		// 8-byte field after the header words holds the current time in milliseconds.
		byte[] out = KerberosGssToken.unwrapToken(token, null, null, config, "svc");

		PacketReader header = new ByteArrayPacketReader(out);
		assertEquals(0x0504, header.readShort());
		assertEquals(0x00FF, header.readShort());
		assertEquals(12, header.readShort());
		assertEquals(0, header.readShort());
		long now = header.readLong();
		assertTrue(now >= before && now <= System.currentTimeMillis());
		// The body runs from byte 16 to the last 12, which EC 12 reserves for the checksum.
		byte[] body = Arrays.copyOfRange(out, 16, out.length - 12);
		assertArrayEquals("hellosvc".getBytes(UTF_8), body);
		// The checksum covers the body, then the header with EC and RRC zero.
		byte[] covered = cat(body, Arrays.copyOf(out, 4), new byte[4], Arrays.copyOfRange(out, 8, 16));
		// The expected value comes from config for the same request string, so the test checks
		// what was asked of it, not the checksum algorithm.
		String asked = config.get("GSSCalcChecksum=24," + Base64.getEncoder().encodeToString(covered));
		assertEquals(asked, ConfigUtil.bytesToHex(Arrays.copyOfRange(out, out.length - 12, out.length)));
	}

	@Test
	void unsupportedRfc4121TokensAreRefused() {
		// The first token has ID 05 05; the second has 05 04 but 2 in the flags byte; both must be
		// refused.
		for (byte[] token : new byte[][] { b(5, 5, 0, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), b(5, 4, 2, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0) })
			assertRefused("Unsupported GSS Token Type", () -> KerberosGssToken.unwrapToken(token, null, null, new ServiceConfig(KEY, 18, 5), null));
	}

	@Test
	void unknownFirstByteGivesEmptyArray() throws Exception {
		// Seventeen zero bytes match neither token format used above and give an empty answer, not
		// an exception.
		assertEquals(0, KerberosGssToken.unwrapToken(new byte[17], null, KEY, null, null).length);
	}

	@Test
	void parseApReqGivesTheComponentsKeyTypeAndSequence() throws Exception {
		byte[] apRep = b(0x6F, 3, 0x30, 1, 0);
		KerberosOptions options = new KerberosOptions();
		// Length 18 covers the OID (11), the token ID (2) and the 5-byte AP-REP; key, key type and
		// sequence come from ServiceConfig, and the same options object comes back.
		ApReqResult result = KerberosGssToken.parseApReq(cat(b(0x60, 18), OID, b(2, 0), apRep), new ServiceConfig(KEY, 18, 5), "rpc", 3, options);
		assertArrayEquals(KEY, result.sessionKey);
		assertEquals(18, result.keyType);
		assertEquals(5, result.sequence);
		assertSame(options, result.kerberosOptions);

		// A long-form length byte 0x81 moves the AP-REP one byte on.
		ApReqResult longForm = KerberosGssToken.parseApReq(cat(b(0x60, 0x81, 18), OID, b(2, 0), apRep), new ServiceConfig(KEY, 17, 6), "rpc", 3, options);
		assertEquals(17, longForm.keyType);

		// Swapping the 0x6F tag for 0x6E makes the inner parse fail, reported as a
		// ProtocolException wrapping ComponentRuntimeException.
		ProtocolException e = assertThrows(ProtocolException.class,
				() -> KerberosGssToken.parseApReq(cat(b(0x60, 18), OID, b(2, 0), b(0x6E, 0)), new ServiceConfig(KEY, 18, 5), "rpc", 3, options));
		assertInstanceOf(ComponentRuntimeException.class, e.getCause());
	}

	static void assertRefused(String message, org.junit.jupiter.api.function.Executable call) {
		ProtocolException e = assertThrows(ProtocolException.class, call);
		assertInstanceOf(GssException.class, e.getCause());
		assertTrue(e.getMessage().contains(message), e.getMessage());
	}

	static byte[] gss(byte[] header, byte[] seq, byte[] checksum, byte[] data) {
		// 35 is the OID (11) plus header, sequence and checksum (8 each), so 11 data bytes give
		// length 46; only lengths under 128 fit this single byte.
		return cat(b(0x60, 35 + data.length), OID, header, seq, checksum, data);
	}

	// RFC 4757 HMAC-MD5 checksum, key usage 23 sent as 13, cut to the 8 bytes a token holds.
	static byte[] rfc4757Checksum(byte[] data) throws Exception {
		byte[] signKey = hmac(KEY, cat("signaturekey", b(0)));
		return Arrays.copyOf(hmac(signKey, md5(cat(b(13, 0, 0, 0), data))), 8);
	}

	static byte[] seqKey(byte[] checksum) throws Exception {
		// Sequence key: HMAC of the checksum under HMAC(key, four zero bytes).
		return hmac(hmac(KEY, new byte[4]), checksum);
	}

	static byte[] hmac(byte[] key, byte[] data) throws Exception {
		Mac mac = Mac.getInstance("HmacMD5");
		mac.init(new SecretKeySpec(key, "HmacMD5"));
		return mac.doFinal(data);
	}

	static byte[] md5(byte[] data) throws Exception {
		return MessageDigest.getInstance("MD5").digest(data);
	}

	static byte[] rc4(byte[] key, byte[] data) throws Exception {
		// ARCFOUR is a stream cipher, so the same call both seals and unseals.
		Cipher cipher = Cipher.getInstance("ARCFOUR");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
		return cipher.doFinal(data);
	}
}
