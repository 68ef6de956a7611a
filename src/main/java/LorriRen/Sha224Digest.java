/*
 * A keyed SHA224 digest from KeyedDigest; the no-argument form passes a null key.
 */
package LorriRen;

public class Sha224Digest extends KeyedDigest {
	public Sha224Digest() throws CryptoException {
		this(null);
	}

	public Sha224Digest(byte[] key) throws CryptoException {
		super("SHA224", key);
	}
}
