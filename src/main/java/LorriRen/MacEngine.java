/*
 * Base class for MAC engines. Subclasses supply reset, engineUpdate and engineDoFinal and set
 * macSizeInBits; update passes input through, and doFinal shortens the engine's output to size.
 */
package LorriRen;

import java.util.Arrays;

public abstract class MacEngine
{
	/**
	 * This must be set by a subclass. If it stays 0, doFinal cuts any non-empty result to zero
	 * bytes.
	 */
	protected int macSizeInBits;

	public abstract void reset() throws CryptoException;

	protected abstract void engineUpdate(byte[] input, int inputOffset, int length) throws CryptoException;

	protected abstract byte[] engineDoFinal() throws CryptoException;

	public void update(byte[] input, int inputOffset, int length) throws CryptoException {
		this.engineUpdate(input, inputOffset, length);
	}

	public byte[] doFinal() throws CryptoException {
		var result = this.engineDoFinal();
		// The MAC is the leftmost macSizeInBits of what the engine gives.
		var size = this.macSizeInBits / 8;
		// For example, 96 bits gives 12 bytes, so a 16-byte result is cut to 12.
		return size < result.length ? Arrays.copyOf(result, size) : result;
	}
}
