package LorriRen;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Properties;

/**
 * Reads settings and system properties, and parses the text values of connection properties.
 */
public final class ConfigUtil
{
	// A JVM system property, or the default when it is not set.
	public static
	String getSetting ( String name, String defaultValue )
	{
		// Read on every call, so changes to system properties show at once.
		return System.getProperty ( name, defaultValue );
	}
	
	// Only "true" and "false" are read, ignoring case; any other text gives the default.
	public static
	boolean parseBoolean ( String value, boolean defaultValue )
	{
		if ( "true".equalsIgnoreCase ( value ) )
		{
			return true;
		}
		if ( "false".equalsIgnoreCase ( value ) )
		{
			return false;
		}
		return defaultValue;
	}
	
	public static
	boolean sameName ( String a, String b )
	{
		// False when either is null; otherwise case is ignored.
		return a != null && a.equalsIgnoreCase ( b );
	}
	
	public static
	Properties getSystemProperties ()
	{
		// The JVM's live properties, not a copy.
		return System.getProperties ();
	}
	
	// Whether os.name in the properties names the platform "Unix" or "Mac"; Mac is not counted
	// as Unix, so the two answers never overlap.
	public static
	boolean isPlatform ( String platform, Properties properties )
	{
		// A missing os.name reads as empty, which matches neither Mac nor Unix.
		String os = properties.getProperty ( "os.name", "" ).toLowerCase ();
		boolean isMac = os.startsWith ( "mac" );
		if ( sameName ( platform, "Mac" ) )
		{
			return isMac;
		}
		if ( sameName ( platform, "Unix" ) )
		{
			// Any named system that is neither Mac nor Windows counts as Unix, Linux among them.
			return !isMac && !os.startsWith ( "windows" ) && !os.isEmpty ();
		}
		// Other names match on prefix: Windows matches Windows Server.
		return os.startsWith ( platform.toLowerCase () );
	}
	
	// Two lower-case hex digits a byte, the form the Kerberos security component takes bytes in.
	public static
	String bytesToHex ( byte[] bytes )
	{
		// {0x0A, 0xFF} gives "0aff".
		return HexFormat.of ().formatHex ( bytes );
	}
	
	// Hex back to bytes, the form the Kerberos security component answers bytes in.
	public static
	byte[] decodeBytes ( String hex )
	{
		// Odd length or non-hex text throws IllegalArgumentException.
		return HexFormat.of ().parseHex ( hex );
	}
	
	public static
	byte[] base64Decode ( String value )
	{
		// The basic alphabet only; text with line breaks throws IllegalArgumentException.
		return Base64.getDecoder ().decode ( value );
	}
	
	// Missing or non-numeric text gives the default.
	public static
	int parseInt ( String value, int defaultValue )
	{
		if ( value == null )
		{
			return defaultValue;
		}
		try
		{
			// Spaces around the number are allowed: " 42 " gives 42.
			return Integer.parseInt ( value.trim () );
		}
		catch ( NumberFormatException e )
		{
			return defaultValue;
		}
	}
	
	public static
	byte[] getBytes ( String value, String charsetName )
	{
		// An unknown charset name throws rather than falling back.
		return value.getBytes ( Charset.forName ( charsetName ) );
	}
	
	public static
	String bytesToString ( byte[] bytes, String charsetName )
	{
		return new String ( bytes, Charset.forName ( charsetName ) );
	}
}
