/*
 * Checks ModeCipherStream's MAC against one built with the JDK's CBC cipher, and that chunked
 * updates, a second doFinal and reset all give the same result. update feeds bytes, doFinal
 * returns the MAC and readies the instance for a new message, and reset drops a partial one.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class ModeCipherStreamTest {

	static final byte[] KEY = "0123456789abcdef".getBytes();

	static byte[] message(int length) {
		byte[] data = new byte[length];
		// Repeatable bytes: i * 7 + 1, cut to 8 bits.
		for (int i = 0; i < length; i++) data[i] = (byte) (i * 7 + 1);
		return data;
	}

	// CBC with a zero IV over the PKCS #5-padded message; the MAC is the first half of the last
	// cipher block.
	static byte[] expectedMac(String algorithm, byte[] key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
		int block = cipher.getBlockSize();
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(new byte[block]));
		byte[] out = cipher.doFinal(data);
		// For 32 bytes of AES input, padding adds a whole block, so out has 48 bytes and the MAC
		// is bytes 32 to 40.
		return Arrays.copyOfRange(out, out.length - block, out.length - block / 2);
	}

	static byte[] expectedMac(byte[] data) throws Exception {
		return expectedMac("AES", KEY, data);
	}

	static byte[] mac(ModeCipherStream stream, byte[] data) throws CryptoException {
		stream.update(data, 0, data.length);
		return stream.doFinal();
	}

	@Test
	void macOverWholeBlocksIsLastPaddedBlock() throws Exception {
		byte[] data = message(32);
		assertArrayEquals(expectedMac(data), mac(new ModeCipherStream(new BlockCipher("AES"), KEY), data));
		// An 8-byte-block cipher takes the first block of the default 16-byte IV.
		byte[] key24 = "0123456789abcdefghijklmn".getBytes();
		// 21 bytes pad to 24 with DESede's 8-byte blocks, so the MAC is bytes 16 to 20.
		assertArrayEquals(expectedMac("DESede", key24, message(21)),
				mac(new ModeCipherStream(new BlockCipher("DESede"), key24), message(21)));
	}

	@Test
	void sameInstanceGivesSameMacTwiceWhateverTheChunks() throws Exception {
		byte[] data = message(40);
		ModeCipherStream stream = new ModeCipherStream(new BlockCipher("AES"), KEY);
		byte[] first = mac(stream, data);
		stream.update(data, 0, 3);
		// Chunks of 3, 13 and 24 bytes cover the same 40 bytes.
		stream.update(data, 3, 13);
		stream.update(data, 16, 24);
		// The earlier doFinal left no state behind, so this pass matches the first.
		assertArrayEquals(first, stream.doFinal());
		assertArrayEquals(expectedMac(data), first);
	}

	@Test
	void resetMidMessageStartsAfresh() throws Exception {
		byte[] data = message(40);
		ModeCipherStream stream = new ModeCipherStream(new BlockCipher("AES"), KEY);
		stream.update(message(20), 0, 20);
		// The 20 bytes fed before reset leave no trace in the MAC.
		stream.reset();
		assertArrayEquals(expectedMac(data), mac(stream, data));
	}
}
