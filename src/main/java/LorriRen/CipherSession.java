package LorriRen;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class CipherSession
{
	private final Cipher cipher;
	private boolean ready;

	CipherSession(Cipher cipher) {
		this.cipher = cipher;
		this.ready = true;
	}

	// Ready while no message is under way: a fresh session, or one whose final step has
	// brought the JDK cipher back to its initial key and IV.
	public boolean isReady() {
		return this.ready;
	}

	public int update(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws GeneralSecurityException {
		// Cleared before the call, so an update that throws leaves the session not ready.
		this.ready = false;
		return this.cipher.update(input, inputOffset, length, output, outputOffset);
	}

	public byte[] doFinal(byte[] input, int inputOffset, int length) throws GeneralSecurityException {
		this.ready = false;
		// If doFinal throws, ready stays false.
		var result = this.cipher.doFinal(input, inputOffset, length);
		this.ready = true;
		return result;
	}
}
