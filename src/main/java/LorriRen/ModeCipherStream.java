/*
 * Computes a MAC by feeding input through a block-cipher session and returning the output of its
 * final step. Input collects in a one-block buffer. A full buffer is pushed through the engine
 * only when more input arrives, so the last block is always held for doFinal. engineDoFinal then
 * calls reset, which lets the same object start a new message with the same key and IV.
 */
package LorriRen;

public class ModeCipherStream extends MacEngine
{
	private BlockCipher cipher;
	private CipherSession engine;
	private byte[] key;
	private byte[] iv;
	private byte[] buffer;
	private int bufferOffset;

	private ModeCipherStream() {}

	public ModeCipherStream(BlockCipher cipher, byte[] key) throws CryptoException {
		// Defaults are a 16-byte zero IV, a MAC size of half the cipher's block size, and padding
		// mode 3.
		this(cipher, key, new byte[16], cipher.getBlockSize() / 2, 3);
	}

	public ModeCipherStream(BlockCipher cipher, byte[] key, byte[] iv, int macSizeInBits, int padding) throws CryptoException {
		super();
		this.macSizeInBits = macSizeInBits;
		this.cipher = cipher;
		cipher.setMode(1);
		cipher.setPadding(padding);
		this.key = key;
		this.iv = iv;
		// getBlockSize is in bits, so the buffer holds one block in bytes; a block size of 128
		// gives 16 bytes.
		this.buffer = new byte[cipher.getBlockSize() / 8];
		this.reset();
	}

	@Override
	public void reset() throws CryptoException {
		this.bufferOffset = 0;
		for(var i = 0; i < this.buffer.length; ++i) {
			this.buffer[i] = 0;
		}
		// The session is rebuilt only when it is missing or no longer ready.
		if(this.engine == null || !this.engine.isReady()) {
			this.engine = this.cipher.init(this.key, this.iv);
		}
	}

	public void writeByte(byte value) throws CryptoException {
		// A full buffer is flushed only when another byte arrives, so the final block stays
		// buffered for engineDoFinal.
		if(this.bufferOffset == this.buffer.length) {
			try {
				this.engine.update(this.buffer, 0, this.buffer.length, this.buffer, 0);
			}
			catch(Exception e) {
				throw new CryptoException(e.toString());
			}
			this.bufferOffset = 0;
		}
		this.buffer[this.bufferOffset++] = value;
	}

	@Override
	protected void engineUpdate(byte[] input, int inputOffset, int length) throws CryptoException {
		var blockSize = this.buffer.length;
		var free = blockSize - this.bufferOffset;
		// Example with 16-byte blocks, 4 bytes held and 40 incoming. Twelve bytes fill the buffer,
		// which is flushed, leaving 28. The loop sends 16 straight from the input, leaving 12,
		// which are copied into the buffer. When length equals free, nothing is flushed and the
		// buffer just becomes full.
		if(length > free) {
			System.arraycopy(input, inputOffset, this.buffer, this.bufferOffset, free);
			try {
				this.engine.update(this.buffer, 0, blockSize, this.buffer, 0);
			}
			catch(Exception e) {
				throw new CryptoException(e.toString());
			}
			this.bufferOffset = 0;
			length -= free;
			inputOffset += free;
			// keep the last (possibly full) block buffered for the final step
			while(length > blockSize) {
				try {
					this.engine.update(input, inputOffset, blockSize, this.buffer, 0);
					length -= blockSize;
					inputOffset += blockSize;
				}
				catch(Exception e) {
					throw new CryptoException(e.toString());
				}
			}
		}
		System.arraycopy(input, inputOffset, this.buffer, this.bufferOffset, length);
		this.bufferOffset += length;
	}

	@Override
	protected byte[] engineDoFinal() throws CryptoException {
		byte[] result;
		try {
			result = this.engine.doFinal(this.buffer, 0, this.bufferOffset);
		}
		catch(Exception e) {
			throw new CryptoException(e.toString());
		}
		// A buffer that ended exactly full can give a padding block too; the MAC is the last one.
		if(this.bufferOffset == this.cipher.getBlockSize() / 8) {
			byte[] truncated = new byte[this.cipher.getBlockSize() / 8];
			System.arraycopy(result, result.length - truncated.length, truncated, 0, truncated.length);
			result = truncated;
		}
		// Clears the buffer and offset so the next message starts empty.
		this.reset();
		return result;
	}
}
