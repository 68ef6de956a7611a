/*
 * Wraps a JDK Cipher that encrypts. The constructor looks up the algorithm's block size, and
 * setMode and setPadding map numeric codes to JDK names. init then joins these into an
 * "algorithm/mode/padding" transformation, so both setters must be called before it.
 */
package LorriRen;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BlockCipher
{
	private final String algorithm;
	private final int blockSize;
	private String mode;
	private String padding;

	public BlockCipher(String algorithm) throws CryptoException {
		this.algorithm = algorithm;
		try {
			// The JDK reports the block size in bytes, and it is stored in bits: a 16-byte block
			// is kept as 128.
			this.blockSize = Cipher.getInstance(algorithm).getBlockSize() * 8;
		}
		catch(GeneralSecurityException e) {
			throw new CryptoException(e.toString());
		}
	}

	// In bits.
	public int getBlockSize() {
		return this.blockSize;
	}

	public void setMode(int mode) throws CryptoException {
		// Only mode code 1 is accepted, and it maps to CBC.
		if(mode != 1) {
			throw new CryptoException("Unsupported cipher mode: " + mode);
		}
		this.mode = "CBC";
	}

	public void setPadding(int padding) throws CryptoException {
		// Code 0 maps to no padding and code 3 to PKCS5 padding. Any other code is rejected.
		this.padding = switch(padding) {
			case 0 -> "NoPadding";
			case 3 -> "PKCS5Padding";
			default -> throw new CryptoException("Unsupported padding: " + padding);
		};
	}

	// Gives an encrypting session; the IV's first block-size bytes are used.
	public CipherSession init(byte[] key, byte[] iv) throws CryptoException {
		try {
			var cipher = Cipher.getInstance(this.algorithm + "/" + this.mode + "/" + this.padding);
			// blockSize / 8 turns bits back into bytes, so with a 16-byte block only the IV's
			// first 16 bytes are used.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, this.algorithm), new IvParameterSpec(iv, 0, this.blockSize / 8));
			return new CipherSession(cipher);
		}
		catch(GeneralSecurityException e) {
			throw new CryptoException(e.toString());
		}
	}
}
