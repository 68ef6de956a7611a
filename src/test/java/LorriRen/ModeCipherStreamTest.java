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
		for (int i = 0; i < length; i++) data[i] = (byte) (i * 7 + 1);
		return data;
	}

	// AES-CBC with a zero IV; the MAC is the first 64 bits of the last cipher block, padded
	// (PKCS #5) unless the message fills whole blocks.
	static byte[] expectedMac(byte[] data) throws Exception {
		Cipher aes = Cipher.getInstance(data.length % 16 == 0 ? "AES/CBC/NoPadding" : "AES/CBC/PKCS5Padding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
		byte[] out = aes.doFinal(data);
		return Arrays.copyOfRange(out, out.length - 16, out.length - 8);
	}

	static byte[] mac(ModeCipherStream stream, byte[] data) throws CryptoException {
		stream.update(data, 0, data.length);
		return stream.doFinal();
	}

	@Test
	void macOverSeveralBlocksIsLastPaddedBlock() throws Exception {
		byte[] data = message(40);
		assertArrayEquals(expectedMac(data), mac(new ModeCipherStream(new BlockCipher("AES"), KEY), data));
	}

	@Test
	void macOverWholeBlocksLeavesPaddingOut() throws Exception {
		byte[] data = message(32);
		assertArrayEquals(expectedMac(data), mac(new ModeCipherStream(new BlockCipher("AES"), KEY), data));
	}

	@Test
	void sameInstanceGivesSameMacTwiceWhateverTheChunks() throws Exception {
		byte[] data = message(40);
		ModeCipherStream stream = new ModeCipherStream(new BlockCipher("AES"), KEY);
		byte[] first = mac(stream, data);
		stream.update(data, 0, 3);
		stream.update(data, 3, 13);
		stream.update(data, 16, 24);
		assertArrayEquals(first, stream.doFinal());
		assertArrayEquals(expectedMac(data), first);
	}

	@Test
	void resetMidMessageStartsAfresh() throws Exception {
		byte[] data = message(40);
		ModeCipherStream stream = new ModeCipherStream(new BlockCipher("AES"), KEY);
		stream.update(message(20), 0, 20);
		stream.reset();
		assertArrayEquals(expectedMac(data), mac(stream, data));
	}
}
