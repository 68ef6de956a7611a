package LorriRen;

import java.util.Base64;

public final class Base64Codec
{
	// With lineBreaks the text is cut into MIME lines of 76 characters; otherwise it is one line.
	public static
	byte[] encode ( byte[] bytes, boolean lineBreaks )
	{
		// MIME lines end in CRLF, with none after the last line.
		return ( lineBreaks ? Base64.getMimeEncoder () : Base64.getEncoder () ).encode ( bytes );
	}
}
