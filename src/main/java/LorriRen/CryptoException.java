/*
 * A checked exception that BlockCipher throws, carrying only a message.
 */
package LorriRen;

public class CryptoException extends Exception
{
	public CryptoException(String message) {
		super(message);
	}
}
