/*
 * Computes either a plain JDK message digest or, when a key is given, the HMAC of that digest.
 * Whichever engine is used sits behind MacEngine's update, doFinal and reset. Only one of digest
 * and mac is set, and the constructor chooses which.
 */
package LorriRen;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class KeyedDigest extends MacEngine {
	private MessageDigest digest;
	private Mac mac;

	public KeyedDigest(String algorithm, byte[] key) throws CryptoException {
		try {
			// Without a key the plain digest, with one the HMAC of that digest.
			if(key == null) {
				this.digest = MessageDigest.getInstance(algorithm);
				// The full digest length is used, so MacEngine.doFinal never shortens the result.
				// For example, SHA-256 gives 32 bytes, which is 256 bits.
				this.macSizeInBits = this.digest.getDigestLength() * 8;
			}
			else {
				// The MAC name is formed by prefixing "Hmac"; for example, SHA256 gives
				// HmacSHA256.
				this.mac = Mac.getInstance("Hmac" + algorithm);
				this.mac.init(new SecretKeySpec(key, this.mac.getAlgorithm()));
				this.macSizeInBits = this.mac.getMacLength() * 8;
			}
		}
		catch(GeneralSecurityException e) {
			// An unknown algorithm or an unusable key ends up here, and only its text is kept.
			throw new CryptoException(e.toString());
		}
	}

	@Override
	public void reset() {
		// The engine is chosen by whether mac is non-null.
		if(this.mac != null) {
			this.mac.reset();
		}
		else {
			this.digest.reset();
		}
	}

	@Override
	protected void engineUpdate(byte[] input, int inputOffset, int length) {
		if(this.mac != null) {
			this.mac.update(input, inputOffset, length);
		}
		else {
			this.digest.update(input, inputOffset, length);
		}
	}

	@Override
	protected byte[] engineDoFinal() {
		// Both JDK engines reset themselves after the final step.
		return this.mac != null ? this.mac.doFinal() : this.digest.digest();
	}
}
