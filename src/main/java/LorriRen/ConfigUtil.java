package LorriRen;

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
		return a != null && a.equalsIgnoreCase ( b );
	}
	
	public static
	Properties getSystemProperties ()
	{
		return System.getProperties ();
	}
	
	// Whether os.name in the properties names the platform "Unix" or "Mac"; Mac is not counted
	// as Unix, so the two answers never overlap.
	public static
	boolean getProperty ( String platform, Properties properties )
	{
		String os = properties.getProperty ( "os.name", "" ).toLowerCase ();
		boolean isMac = os.startsWith ( "mac" );
		if ( sameName ( platform, "Mac" ) )
		{
			return isMac;
		}
		if ( sameName ( platform, "Unix" ) )
		{
			return !isMac && !os.startsWith ( "windows" ) && !os.isEmpty ();
		}
		return os.startsWith ( platform.toLowerCase () );
	}
}
