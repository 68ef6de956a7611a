/*
 * Implements a JDBC driver that recognises a fixed set of URL prefixes, opens a LakebaseConnection
 * from a URL plus caller Properties, and describes the connection properties it supports. connect
 * first asks acceptsURL, then strips the prefix and normalises and validates every key. It fills a
 * settings table in layers: ProductRegistry definition defaults, then caller Properties, then the
 * URL's own pairs, with each later layer replacing earlier values for the same key. That table
 * goes to ConnectionManager.openSettings. getPropertyInfo either returns an alias product's
 * definitions as they stand or builds a fixed list where URL values beat caller Properties, which
 * beat the coded defaults. The static runtimeKey is shared by every instance and only fills a
 * missing or empty rtk setting.
 */
package LorriRen;

import cdata.jdbc.lakebase.LakebaseConnection;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

// JDBC driver entry point for Lakebase URLs (jdbc:cdata:lakebase:, jdbc:lakebase: and their alias-prefixed forms).
public class LakebaseDriver extends AbstractDriverBase implements Driver {

	/**
	 * This holds the same array object as ProductRegistry.aliasNames. Every alias loop below
	 * starts at index 1, so the element at index 0 is never tried as a URL prefix, and an array of
	 * length 0 or 1 makes those loops run zero times.
	 */
	private static final String[] productAliases = ProductRegistry.aliasNames;
	/**
	 * This value is mutable, static and shared by all driver instances. connect copies it into the
	 * rtk setting only when the connection's own rtk is missing or an empty string, and leaves a
	 * non-empty rtk alone.
	 */
	public static String runtimeKey;

	// DriverManager finds the class through META-INF/services; loading it registers an instance.
	static {
		// Registration runs once per class load. A SQLException here becomes
		// ExceptionInInitializerError, so the class fails to initialise rather than loading with
		// no registered driver.
		try {
			DriverManager.registerDriver(new LakebaseDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * Adds nothing to the base constructor. The static block builds the registered instance
	 * through it, so anything it throws also stops class initialisation.
	 */
	public LakebaseDriver() throws SQLException{
		super();
	}

	//returns true if driver can use the url.
	public boolean acceptsURL(String url) throws SQLException {
		// The setting is read on every call, before the null check, so a changed value applies to
		// the next lookup. Boolean.parseBoolean treats any value other than "true" (in any case)
		// as false, including a missing setting, which defaults to "false".
		boolean cdataOnly = Boolean.parseBoolean(ConfigUtil.getSetting("cdata.jdbc.useCDataPrefixOnly", "false"));
		// Null and empty URLs are rejected before toLowerCase, which would fail on null.
		if ((url == null) || (url.isEmpty())) {
			return false;
		}
    
		// Matching is case-insensitive: an all upper-case prefix is accepted the same way as its
		// lower-case form. Only the local copy is lowered; the caller's string is untouched.
		url = url.toLowerCase();
		// The longer prefix is accepted whatever the prefix-only setting says.
		if (url.startsWith("jdbc:cdata:lakebase:")){
			return true;
		}else if (!cdataOnly && url.startsWith("jdbc:lakebase:")){
			return true;
		}else{
			// An alias URL is the alias, a colon, then one of the two base prefixes. For example,
			// alias "x" accepts "x:jdbc:lakebase:Server=h". Both base forms are checked here
			// regardless of the prefix-only setting.
			for(int i = 1; i < LakebaseDriver.productAliases.length; i++){
				if(url.startsWith(LakebaseDriver.productAliases[i] + ":" + "jdbc:cdata:lakebase:")){
					return true;
				}
				if(url.startsWith(LakebaseDriver.productAliases[i] + ":" + "jdbc:lakebase:")){
					return true;
				}
			}
		}
		// Reached when no prefix matched, including when there is no usable alias after index 0.
		return false;
    
	}
  
	/**
	 * Builds a fresh list on every call, so callers may change it freely. Every entry is lower
	 * case with no spaces or underscores, which is the form connect reduces keys to. A caller key
	 * such as "Fetch_Size" therefore matches "fetchsize" directly.
	 */
	private static ArrayList<String> knownPropertyNames() {
		ArrayList<String> arr = new ArrayList<String>();
    arr.add("accountid");
		arr.add("allownormalizebitasbool");
		arr.add("allowreadonlycolumnsinupdate");
		arr.add("appendzerosuffixtodecimal");
		arr.add("authlevel");
		arr.add("booleanasbit");
		arr.add("booleancolumnsize");
		arr.add("cachecommandtimeout");
		arr.add("cachedbhaspoolingenabled");
		arr.add("cacheoptions");
		arr.add("cachestatusconnection");
		arr.add("cachestatusprovider");
		arr.add("cachetransactionsize");
		arr.add("cancelpendingstatement");
		arr.add("charset");
		arr.add("checkpromptmode");
		arr.add("class");
		arr.add("clientculture");
		arr.add("connecttimeout");
		arr.add("contentbidiformatstr");
		arr.add("convertdatetimetogmt");
		arr.add("culture");
		arr.add("customizeddefaultcatalogname");
		arr.add("customizeddefaultschemaname");
		arr.add("customizedlog");
		arr.add("datestringformat");
		arr.add("datetimestringformat");
		arr.add("dbtable");
		arr.add("decimalroundingmode");
		arr.add("defaultbinarysize");
		arr.add("defaultcolumnsize");
		arr.add("defaultdecimalprecision");
		arr.add("defaultdecimalscale");
		arr.add("defaultlongvarcharcolumnsize");
		arr.add("defaulttimestampscale");
		arr.add("disabletelemetry");
		arr.add("driver");
		arr.add("driverconfigonly");
		arr.add("emptydatevalue");
		arr.add("enabledscripttypes");
		arr.add("enableexecspschemaonlyquery");
		arr.add("enableloosecriteriaevaluation");
		arr.add("enablemultipesyncs");
		arr.add("enablepowerbicriteriamodifier");
		arr.add("encalgo");
		arr.add("enciv");
		arr.add("enckey");
		arr.add("enckeylen");
		arr.add("excludeembeddedschemas");
		arr.add("executestoredprocforschema");
		arr.add("fetchsize");
		arr.add("hideconnectionstringinlog");
		arr.add("hidecustomerdatainexceptions");
		arr.add("hideproperties");
		arr.add("identifierquotestring");
		arr.add("ignoretypeerrors");
		arr.add("ignoretypes");
		arr.add("includespresultcolumns");
		arr.add("includesynonyms");
		arr.add("invariantdecimalstring");
		arr.add("jar");
		arr.add("javatruststorepassword");
		arr.add("javatruststorepath");
		arr.add("javatruststoreprovider");
		arr.add("javatruststoretype");
		arr.add("jdbcdriverclassname");
		arr.add("jdbcurl");
		arr.add("logprefix");
		arr.add("maxbinarysize");
		arr.add("maxkeycolumnsize");
		arr.add("maxprecision");
		arr.add("maxthreads");
		arr.add("metadatabidiformatstr");
		arr.add("metadatasources");
		arr.add("minimumdatetime");
		arr.add("oauthencryptkey");
		arr.add("oauthgranttype");
		arr.add("oauthrefreshcontext");
		arr.add("odadriverclass");
		arr.add("odajndiname");
		arr.add("odapassword");
		arr.add("odapropertyconfigid");
		arr.add("odaurl");
		arr.add("odauser");
		arr.add("oemkey");
		arr.add("platformsslvalidatormode");
		arr.add("pli");
		arr.add("preferreddateformats");
		arr.add("preferredtimeformats");
		arr.add("preloaddatalocation");
		arr.add("prompt");
		arr.add("providerpermissions");
		arr.add("pwd");
		arr.add("query");
		arr.add("querycache");
		arr.add("queryenginemode");
		arr.add("refreshmetadataonschemadiscovery");
		arr.add("remarksreporting");
		arr.add("replaceinvaliddateswithnull");
		arr.add("replaceinvalidvalueswithnull");
		arr.add("replicateignoredeletederrors");
		arr.add("replicateinterval");
		arr.add("replicatestartdate");
		arr.add("reportmetadataexceptions");
		arr.add("returncatalog");
		arr.add("returnschema");
		arr.add("returnviewsastables");
		arr.add("rowsetbuffer");
		arr.add("schemacacheduration");
		arr.add("selectmethod");
		// The dot survives normalisation, which strips only spaces and underscores. This key must
		// therefore be given as serialization.format, in any letter case.
		arr.add("serialization.format");
		arr.add("setbigstringtryclob");
		arr.add("sqldbmsname");
		arr.add("sslcert");
		arr.add("supportaccesslinkedmode");
		arr.add("supportenhancedsql");
		arr.add("supportnativedatatype");
		arr.add("supportscatalogsintabledefinitions");
		arr.add("supportsschemasintabledefinitions");
		arr.add("supportunboundedcolumns");
		arr.add("testpooledconnection");
		arr.add("throwskeynotfound");
		arr.add("timestringformat");
		arr.add("tokenstorecontext");
		arr.add("transactionasbatch");
		arr.add("uid");
		arr.add("url");
		arr.add("usecacheinaccesslinkedmode");
		arr.add("usecolumnlabelascolumnname");
		arr.add("useinternalsecurityapi");
		arr.add("useplatformsslvalidator");
		arr.add("userid");
		arr.add("username");
		arr.add("usessl");
		arr.add("validatestoredprocedureparameters");
		arr.add("webservertimeout");
  
		// connect merges these names into its accepted-name set. Later it copies any of them
		// present in the caller Properties into the settings table, with no default for those that
		// are absent.
		return arr;
	}

	// Creates a LakebaseConnection for a URL accepted by this driver.
	public Connection connect(String url, Properties props) throws SQLException  {

		// Return null for URLs this driver does not accept.
		if (!acceptsURL(url)) return null;
		
		// Set acceptable properties for the Lakebase connection string.
		HashSet acceptable = new HashSet();
    // Names here are in normalised form, because keys reach validatePropertyName only after spaces
    // and underscores are removed and case is lowered. "Auth Scheme" and "auth_scheme" both arrive
    // as authscheme.
    acceptable.add("allowpreparedstatement");
    acceptable.add("applicationname");
    acceptable.add("authscheme");
    acceptable.add("batchsize");
    acceptable.add("browsableschemas");
    acceptable.add("browsepartitions");
    acceptable.add("callbackurl");
    acceptable.add("connectionlifetime");
    acceptable.add("connectonopen");
    acceptable.add("database");
    acceptable.add("databricksinstance");
    acceptable.add("fetchresultsetmetadata");
    acceptable.add("firewallautodetect");
    acceptable.add("firewallpassword");
    acceptable.add("firewallport");
    acceptable.add("firewallserver");
    acceptable.add("firewalltype");
    acceptable.add("firewalluser");
    acceptable.add("generatedkeys");
    acceptable.add("ignoredschemas");
    acceptable.add("includetabletypes");
    acceptable.add("initiateoauth");
    acceptable.add("insertmode");
    acceptable.add("kerberoskdc");
    acceptable.add("kerberoskeytabfile");
    acceptable.add("kerberosrealm");
    acceptable.add("kerberosservicekdc");
    acceptable.add("kerberosservicerealm");
    acceptable.add("kerberosspn");
    acceptable.add("kerberosticketcache");
    acceptable.add("kerberosuser");
    acceptable.add("location");
    acceptable.add("logfile");
    acceptable.add("logmodules");
    acceptable.add("maxlogfilecount");
    acceptable.add("maxlogfilesize");
    acceptable.add("maxrows");
    acceptable.add("oauthaccesstoken");
    acceptable.add("oauthclientid");
    acceptable.add("oauthclientsecret");
    acceptable.add("oauthexpiresin");
    acceptable.add("oauthrefreshtoken");
    acceptable.add("oauthsettingslocation");
    acceptable.add("oauthtokentimestamp");
    acceptable.add("oauthverifier");
    acceptable.add("other");
    acceptable.add("poolidletimeout");
    acceptable.add("poolmaxsize");
    acceptable.add("poolminsize");
    acceptable.add("poolwaittime");
    acceptable.add("port");
    acceptable.add("querypassthrough");
    acceptable.add("readonly");
    acceptable.add("rtk");
    acceptable.add("scope");
    acceptable.add("server");
    acceptable.add("sshauthmode");
    acceptable.add("sshclientcert");
    acceptable.add("sshclientcertpassword");
    acceptable.add("sshclientcertsubject");
    acceptable.add("sshclientcerttype");
    acceptable.add("sshpassword");
    acceptable.add("sshport");
    acceptable.add("sshserver");
    acceptable.add("sshserverfingerprint");
    acceptable.add("sshuser");
    acceptable.add("sslclientcert");
    acceptable.add("sslclientcertpassword");
    acceptable.add("sslclientcertsubject");
    acceptable.add("sslclientcerttype");
    acceptable.add("sslservercert");
    acceptable.add("tables");
    acceptable.add("timeout");
    acceptable.add("timezone");
    acceptable.add("useconnectionpooling");
    acceptable.add("user");
    acceptable.add("usessh");
    acceptable.add("verbosity");
    acceptable.add("views");
    acceptable.add("visibility");
		
		// Add additional acceptable properties that are not in list.  
		ArrayList<String> addl = knownPropertyNames();
		// The HashSet absorbs any name that appears in both lists, so the merge order has no
		// effect.
		for (String s : addl) {
			acceptable.add(s);
		}

		// Property definitions of the product named by an alias prefix, if any.
        RowBatchReader dbProps = null;
		
		// While this is 1, each non-_persist_ key from Properties and from the URL goes through
		// validatePropertyName. The novalidation: marker sets it to 0 for both sources.
		int lookup = 1;
		// This stays empty when the URL is exactly a base prefix with nothing after it: the length
		// checks fail and no alias matches. The empty string is then used for the settings lookup,
		// resolved and parsed as the connection string.
		String providedUrl = "";
		// This is set only for the config: form. It later forces driverconfigonly to "true" in the
		// settings table.
		boolean configOnly = false;
		// Strip the driver prefix (config, plain or alias-prefixed) from the URL.
		if (url.toLowerCase().startsWith("jdbc:cdata:lakebase:config:")) {
			// This test must come before the long-prefix test, which would also match and leave
			// "config:" at the start of the connection string.
			providedUrl = url.substring("jdbc:cdata:lakebase:config:".length());
			configOnly = true;
		} else if (url.toLowerCase().startsWith("jdbc:cdata:lakebase:") && url.length() > "jdbc:cdata:lakebase:".length()) {
			// The prefix is matched on the lower-cased URL but cut from the original, so values
			// keep their case. "Server=MyHost" reaches the parser unchanged. The length check
			// sends a bare prefix to the alias branch instead.
			providedUrl = url.substring("jdbc:cdata:lakebase:".length());
		} else if (url.toLowerCase().startsWith("jdbc:lakebase:") && url.length() > "jdbc:lakebase:".length()) {
			providedUrl = url.substring("jdbc:lakebase:".length());
		} else {
			// Lower-cased once here, while substrings below still come from url so that property
			// values keep their case.
			String lowerUrl = url.toLowerCase();
			// Only an alias URL sets dbProps. That switches the defaults source from the shared
			// "jdbc" definitions to that alias's own definitions, and puts caller values into the
			// settings table directly.
			for(int i = 1; i < LakebaseDriver.productAliases.length; i++){
				String prodprovide = LakebaseDriver.productAliases[i] + ":" + "jdbc:lakebase:";
				String prodprovideCdata = LakebaseDriver.productAliases[i] + ":" + "jdbc:cdata:lakebase:";				
				// For each alias the short form is tried before the long form. The first alias
				// whose prefix matches wins, and break stops the search.
				if(lowerUrl.startsWith(prodprovide)){
					providedUrl = url.substring(prodprovide.length());
					dbProps = ProductRegistry.propertyDefinitions(LakebaseDriver.productAliases[i]);
					break;
				}
				if(lowerUrl.startsWith(prodprovideCdata)){
					providedUrl = url.substring(prodprovideCdata.length());
					dbProps = ProductRegistry.propertyDefinitions(LakebaseDriver.productAliases[i]);
					break;
				}
			}
		}
				
		// The marker test is case-sensitive and looks only at the start of what remains after the
		// prefix. "jdbc:lakebase:novalidation:Server=h" leaves "Server=h" with validation off,
		// while "NoValidation:" stays in the string.
		if (providedUrl.startsWith("novalidation:")) {
			lookup = 0;
			providedUrl = providedUrl.substring("novalidation:".length());
		}
				
		
		// Normalized properties, the settings table and the raw properties passed on with it.
		Properties myprops = new Properties();
		// ht is the settings table later given to openSettings. For the same key, a URL pair
		// replaces a caller value, which replaces a definition default, because those puts happen
		// in that order.
		Hashtable ht = new Hashtable();
		// rawProps keeps the normalised keys and values from Properties and the URL only;
		// definition defaults and the runtimeKey fallback never reach it.
		Hashtable rawProps = new Hashtable();
				
		// When ConnectionManager already has settings for this connection string, the caller
		// Properties and all definition defaults are skipped. myprops then stays empty and only
		// URL pairs reach ht.
		if(ConnectionManager.getInstance().findSettings(providedUrl) == null){
			for(Iterator itr = props.keySet().iterator(); itr.hasNext();){
				// Spaces are removed and case lowered before the _persist_ test, so
				// "_PERSIST_Token" is also treated as a persisted key.
				String k = (String)itr.next();
				String s = k.replace(" ", "").toLowerCase();
				// Keys starting with _persist_ keep their underscores and are never validated. All
				// other keys lose every underscore, so "Max_Rows" becomes maxrows and is then
				// checked against acceptable.
				if(!s.startsWith("_persist_")){
					s = s.replace("_", "");
					if(lookup == 1)
						validatePropertyName(acceptable,s.toLowerCase());
				}
			
				// The normalised key goes into both maps, including _persist_ keys. The value
				// object is stored unchanged, so an InputStream stays a stream.
				myprops.put(s, props.get(k));
				rawProps.put(s, props.get(k));

				// With an alias, the caller value goes straight into ht: InputStream values stay
				// streams and anything else becomes its string form. Without an alias, caller
				// values reach ht only through applyProperty below.
				if(dbProps != null){
					putPropertyValue(ht, s, myprops.get(s));
				}
			}
		
			// While this is true, definition rows whose readFlag() is false are skipped. Alias
			// definitions clear it, so every one of their rows is applied.
			boolean prefixReq = true;
		
			RowBatchReader prodprops = null;
			if(dbProps != null){
				prodprops = dbProps;
				prefixReq = false;
			}else{
				prodprops = ProductRegistry.propertyDefinitions("jdbc");
			}
		
			// Only the "jdbc" lookup can reach this check, because the alias branch already has a
			// non-null reader. It throws outside the try block, so the SQLException reaches the
			// caller as created here.
			if (prodprops == null)
				throw new SQLException("No property definitions found for product: " + "jdbc");
		
			// Column 0 is the property name and column 3 its default. Because the single & does
			// not short-circuit, readFlag() is called for every row even when prefixReq is false.
			while (prodprops.nextBatch()) {
				if (!prodprops.readFlag() & prefixReq) continue;
				// For a row named "Port" with default "5432": nothing in myprops gives ht "port"
				// -> "5432", while a caller port of "6000" gives "6000". Either may still be
				// replaced by a URL pair later.
				applyProperty(ht, prodprops.getColumn(0), myprops, prodprops.getColumn(0).toLowerCase(), prodprops.getColumn(3));
			}
			
			// Try and load in all additional secondary properties added at the end of the acceptable property list.
			for (String s : addl) {
				// The null default means a known name is copied only when the caller supplied it,
				// so absent names add nothing to ht.
				applyProperty(ht, s, myprops, s.toLowerCase(), null);
			}
		}
				
		try{
			// Resolution runs before parsing, and the resolved string, not providedUrl, is passed
			// to openSettings. The findSettings check above used providedUrl.
			String decodedUrl = ConnectionUtil.resolveConnectionString(providedUrl);
			Hashtable p = ConnectionStringParser.parse(decodedUrl);
			
			// URL pairs go through the same normalisation and validation as caller keys, then
			// overwrite ht. A URL Port=6000 beats a caller port of 5000 and any definition
			// default.
			for (Enumeration e = p.keys(); e.hasMoreElements();)
			{
				final String key = (String) e.nextElement();
				// Values are trimmed, so "Server= h " is stored as "h". Keys are normalised
				// separately below.
				String value = ((String) p.get(key)).trim();

				String normKey = key.replace(" ", "").toLowerCase();
				if(!normKey.startsWith("_persist_")){
					normKey = normKey.replace("_", "");
					if(lookup == 1)
						validatePropertyName(acceptable, normKey.toLowerCase());
				}
				ht.put(normKey, value);
				rawProps.put(normKey, value);
			}
			          
			// Fall back to the driver-wide runtime key when none was given.
			if(LakebaseDriver.runtimeKey != null) {
				// An rtk given as an empty string counts as missing, so "RTK=;" is replaced by
				// runtimeKey when that is set. A non-empty rtk from the URL or Properties is kept.
				Object rtk = ht.get("rtk");
				if((rtk == null || rtk.toString().isEmpty())){
					ht.put("rtk", LakebaseDriver.runtimeKey); 
				}
			}
			// This is set after the URL pairs, so a config: URL ends with driverconfigonly "true"
			// even if the URL gave another value for it.
			if (configOnly) {
				ht.put("DriverConfigOnly".toLowerCase(), "true");
			}
			// Both tables go in: ht with the defaults and overrides applied, and rawProps with
			// only what the caller and URL supplied.
			ConnectionSettings cs = ConnectionManager.getInstance().openSettings("JDBC Driver", decodedUrl, ht, rawProps);			
		
			LakebaseConnection conn = new LakebaseConnection(cs);
			
			// bindDriver receives myprops, which holds the normalised caller Properties, or
			// nothing when settings were already known. setUrl gets the full original URL, prefix
			// and markers included.
			ConnectionHandle handle = ConnectionUtil.unwrapHandle(conn);
			handle.bindDriver(this, myprops);
			handle.setUrl(url); 
		
			// The connection is returned only after the handle has been bound to this driver and
			// URL.
			return conn;
		}catch(Exception e)
		{
			// Any failure after this point, from resolving, parsing, URL key validation, opening
			// settings or building the connection, leaves as the SQLException built by
			// toSQLException.
			throw ConnectionUtil.toSQLException(e);
		}
	}

	/**
	 * Fixed values, returned for every URL and instance.
	 */
	public int getMajorVersion() {
		return 26;
	}

	public int getMinorVersion() {
		return 0;
	}

	
	/**
	 * Returns one DriverPropertyInfo per supported setting, in a fixed order. Unlike connect, it
	 * opens nothing and consults no stored settings.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException {

		if (props == null)
		{
			// An empty Properties lets every getProperty call below fall back to its coded
			// default.
			props = new Properties();
		}

		// Strip the driver prefix; an alias prefix returns that product's property definitions instead.
		String connectionString = "";
		// The same prefix stripping as in connect, but without config: or novalidation: handling,
		// so those markers stay in the string given to the parser.
		if (url.toLowerCase().startsWith("jdbc:cdata:lakebase:") && url.length() > "jdbc:cdata:lakebase:".length()) {
			connectionString = url.substring("jdbc:cdata:lakebase:".length());
		} else if (url.toLowerCase().startsWith("jdbc:lakebase:") && url.length() > "jdbc:lakebase:".length()) {
			connectionString = url.substring("jdbc:lakebase:".length());
		} else {
			String prop = "";
			String lowerUrl = url.toLowerCase();
			// An alias URL returns that alias's definitions unchanged; values from props and from
			// the URL are not consulted.
			for(int i = 1; i < LakebaseDriver.productAliases.length; i++){
				prop = LakebaseDriver.productAliases[i] + ":" + "jdbc:lakebase:";
				String propCdata = LakebaseDriver.productAliases[i] + ":" + "jdbc:cdata:lakebase:";
				if(lowerUrl.startsWith(prop) || lowerUrl.startsWith(propCdata)){
					return buildPropertyInfo(ProductRegistry.propertyDefinitions(LakebaseDriver.productAliases[i]));
				}
			}
		}
		
		// Parse the properties given in the URL.
		Hashtable htUrl = null;

		if ((url != null) && ((url.startsWith("jdbc:lakebase:") || url.startsWith("jdbc:cdata:lakebase:")))){
			try{
				// Parse failures are converted by toSQLException, as in connect.
				htUrl = ConnectionStringParser.parse(ConnectionUtil.resolveConnectionString(connectionString));
			}catch(Exception e){
				throw ConnectionUtil.toSQLException(e);
			}
		}else{
			// With no URL pairs, every reported value comes from props or from the coded defaults.
			htUrl = new Hashtable();
		}
		Hashtable<String, ConnectionProperty> htUrlProcessed = new Hashtable<String, ConnectionProperty>();
		// Add all properties in the URL.
		for (Enumeration e = htUrl.keys(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			String value = ((String) htUrl.get(key)).trim();
			// URL entries start with no description or choices and required false. They gain those
			// fields only if a block below claims their key; a key that no block names is dropped
			// from the result.
			ConnectionProperty cp = new ConnectionProperty(key, value, false, null, null);
			// URL keys lose their spaces and case, so "Server=..." matches the lowercase lookups below.
			htUrlProcessed.put(key.replace(" ", "").toLowerCase(), cp);
		}

		// Create the final list of properties used to create DriverPropertyInfo objects
		List<ConnectionProperty> propList = new ArrayList<ConnectionProperty>();
		
		// Working variables shared by every block. Each block assigns all of them before use, so
		// nothing carries over from the block before.
		String key = "";
		String name = "";
		String description = "";
		String[] choices = null;
		boolean required = false;
		String value = "";
		
		// Every block follows one pattern. If the URL has the key, that entry keeps its URL value
		// and takes this block's name, description, required flag and choices; otherwise the value
		// comes from props under the lower-case key, or from the coded default. AuthScheme
		// defaults to OAuthClient and lists 2 choices.
		name = "AuthScheme";
		// Properties keys are case-sensitive, so a caller entry stored as "AuthScheme" is not
		// found here and the default is reported.
		value = props.getProperty("authscheme", "OAuthClient").toString();
		description = "Specifies the type of authentication to use when connecting to Lakebase.";
		choices = "OAuthPKCE,OAuthClient".split(",");
		required = false;
		ConnectionProperty property = null;
		String lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			// Splitting an empty string on "," gives one empty element, so a length of 1 means no
			// choice list and null is reported. Lists of two or more items are kept, so AuthScheme
			// reports both of its choices.
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			// The new entry's name keeps the mixed case shown above, while the URL lookup used the
			// lower-case key.
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		// Entries are added in the order written, which becomes the order of the returned array.
		propList.add(property);
		
		// Server has an empty default, so with nothing in the URL or props its reported value is
		// "", not null.
		name = "Server";
		value = props.getProperty("server", "").toString();
		description = "Provides the host name or IP address of the server hosting the Lakebase database.";
		// This yields [""], of length 1, so Server reports null choices.
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Database has the same shape as Server: an empty default and no choice list.
		name = "Database";
		value = props.getProperty("database", "").toString();
		description = "Provides the name of the target Lakebase database.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Another free-text setting with an empty default. Its description string is reported as
		// written.
		name = "DatabricksInstance";
		value = props.getProperty("databricksinstance", "").toString();
		description = "The URL for UI during normal access of the Databricks console in the browser in the form dbc-(id).cloud.databricks.com .";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// User is the only block that sets required to true. The final loop also reports its name
		// with a trailing space.
		name = "User";
		value = props.getProperty("user", "").toString();
		description = "Specifies the authenticating user's user ID.";
		choices = "".split(",");
		required = true;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		name = "Port";
		// Port defaults to "5432". A URL with no port and empty props reports "5432", while a URL
		// Port=6543 reports 6543 instead.
		value = props.getProperty("port", "5432").toString();
		description = "Provides the port number of the server hosting the Lakebase database.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Free text with an empty default and no choice list.
		name = "Visibility";
		value = props.getProperty("visibility", "").toString();
		description = "Notes whether data visibility is filtered based on specific rules or criteria.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// InitiateOAuth defaults to OFF. Its 3 choices give an array longer than 1, so the choice
		// list is kept.
		name = "InitiateOAuth";
		value = props.getProperty("initiateoauth", "OFF").toString();
		description = "Specifies the process for obtaining or refreshing the OAuth access token, which maintains user access while an authenticated, authorized user is working.";
		choices = "OFF,REFRESH,GETANDREFRESH".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; a value from the URL or props is reported as given.
		name = "OAuthClientId";
		value = props.getProperty("oauthclientid", "").toString();
		description = "Specifies the client ID (also known as the consumer key) assigned to your custom OAuth application. This ID is required to identify the application to the OAuth authorization server during authentication.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Reported as given from the URL or props; nothing here masks it.
		name = "OAuthClientSecret";
		value = props.getProperty("oauthclientsecret", "").toString();
		description = "Specifies the client secret assigned to your custom OAuth application. This confidential value is used to authenticate the application to the OAuth authorization server. (Custom OAuth applications only.).";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default and no choices, like the other token settings that follow.
		name = "OAuthAccessToken";
		value = props.getProperty("oauthaccesstoken", "").toString();
		description = "Specifies the OAuth access token used to authenticate requests to the data source. This token is issued by the authorization server after a successful OAuth exchange.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// The default is a path string with a placeholder. It is reported as written, with no
		// expansion here.
		name = "OAuthSettingsLocation";
		value = props.getProperty("oauthsettingslocation", "%APPDATA%\\CData\\Lakebase Data Provider\\OAuthSettings.txt").toString();
		description = "Specifies the location of the settings file where OAuth values are saved.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// The default is a fixed local address string, reported as written.
		name = "CallbackURL";
		value = props.getProperty("callbackurl", "http://localhost:33333").toString();
		description = "Identifies the URL users return to after authenticating to Lakebase via OAuth (Custom OAuth applications only).";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; the description string is reported unchanged.
		name = "Scope";
		value = props.getProperty("scope", "").toString();
		description = "Specifies the scope of the authenticating user's access to the application, to ensure they get appropriate access to data.  If a custom OAuth application is needed, this is generally specified at the time the application is created.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default and no choices.
		name = "OAuthVerifier";
		value = props.getProperty("oauthverifier", "").toString();
		description = "Specifies a verifier code returned from the OAuthAuthorizationURL . Used when authenticating to OAuth on a headless server, where a browser can't be launched. Requires both OAuthSettingsLocation and OAuthVerifier to be set.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default and no choices.
		name = "OAuthRefreshToken";
		value = props.getProperty("oauthrefreshtoken", "").toString();
		description = "Specifies the OAuth refresh token used to request a new access token after the original has expired.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Reported as a string; no number check happens here.
		name = "OAuthExpiresIn";
		value = props.getProperty("oauthexpiresin", "").toString();
		description = "Specifies the duration in seconds, of an OAuth Access Token's lifetime. The token can be reissued to keep access alive as long as the user keeps working.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Reported as a string; no timestamp parsing happens here.
		name = "OAuthTokenTimestamp";
		value = props.getProperty("oauthtokentimestamp", "").toString();
		description = "Displays a Unix epoch timestamp in milliseconds that shows how long ago the current access token was created.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Begins the Kerberos group, whose 8 blocks all have empty defaults and no choice lists.
		name = "KerberosKDC";
		value = props.getProperty("kerberoskdc", "").toString();
		description = "Identifies the Kerberos Key Distribution Center (KDC) service used to authenticate the user. (SPNEGO or Windows authentication only).";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosRealm";
		value = props.getProperty("kerberosrealm", "").toString();
		description = "Identifies the Kerberos Realm used to authenticate the user.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosSPN";
		value = props.getProperty("kerberosspn", "").toString();
		description = "Identifies the service principal name (SPN) for the Kerberos Domain Controller.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosUser";
		value = props.getProperty("kerberosuser", "").toString();
		description = "Confirms the principal name for the Kerberos Domain Controller, which uses the format host/user@realm.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosKeytabFile";
		value = props.getProperty("kerberoskeytabfile", "").toString();
		description = "Identifies the Keytab file containing your pairs of Kerberos principals and encrypted keys.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosServiceRealm";
		value = props.getProperty("kerberosservicerealm", "").toString();
		description = "Identifies the service's Kerberos realm. (Cross-realm authentication only).";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosServiceKDC";
		value = props.getProperty("kerberosservicekdc", "").toString();
		description = "Identifies the service's Kerberos Key Distribution Center (KDC).";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "KerberosTicketCache";
		value = props.getProperty("kerberosticketcache", "").toString();
		description = "Specifies the full file path to an MIT Kerberos credential cache file.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default and no choices.
		name = "SSLClientCert";
		value = props.getProperty("sslclientcert", "").toString();
		description = "Specifies the TLS/SSL client certificate store for SSL Client Authentication (2-way SSL). This property works in conjunction with other SSL-related properties to establish a secure connection.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to USER, one of 18 listed store types, all kept as choices.
		name = "SSLClientCertType";
		value = props.getProperty("sslclientcerttype", "USER").toString();
		description = "Specifies the type of key store containing the TLS/SSL client certificate for SSL Client Authentication. Choose from a variety of key store formats depending on your platform and certificate source.";
		choices = "USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PUBLIC_KEY_FILE,PUBLIC_KEY_BLOB,SSHPUBLIC_KEY_FILE,SSHPUBLIC_KEY_BLOB,P7BFILE,PPKFILE,XMLFILE,XMLBLOB,BCFKSFILE,BCFKSBLOB".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; reported as given.
		name = "SSLClientCertPassword";
		value = props.getProperty("sslclientcertpassword", "").toString();
		description = "Specifes the password required to access the TLS/SSL client certificate store. Use this property if the selected certificate store type requires a password for access.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "*", reported as a plain string.
		name = "SSLClientCertSubject";
		value = props.getProperty("sslclientcertsubject", "*").toString();
		description = "Specifes the subject of the TLS/SSL client certificate to locate it in the certificate store.  Use a comma-separated list of distinguished name fields, such as CN=www.server.com, C=US. The wildcard * selects the first certificate in the store.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "SSLServerCert";
		value = props.getProperty("sslservercert", "").toString();
		description = "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to Password, one of 3 choices.
		name = "SSHAuthMode";
		value = props.getProperty("sshauthmode", "Password").toString();
		description = "The authentication method used when establishing an SSH Tunnel to the service.";
		choices = "None,Password,Public_Key".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "SSHClientCert";
		value = props.getProperty("sshclientcert", "").toString();
		description = "A certificate to be used for authenticating the SSHUser.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; reported as given.
		name = "SSHClientCertPassword";
		value = props.getProperty("sshclientcertpassword", "").toString();
		description = "The password of the SSHClientCert key if it has one.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "*", the same default as the TLS subject above.
		name = "SSHClientCertSubject";
		value = props.getProperty("sshclientcertsubject", "*").toString();
		description = "The subject of the SSH client certificate.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to PEMKEY_FILE, one of 12 listed types. Its list differs from the 18-entry TLS
		// list.
		name = "SSHClientCertType";
		value = props.getProperty("sshclientcerttype", "PEMKEY_FILE").toString();
		description = "The type of SSHClientCert private key.";
		choices = "USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PPKFILE,PPKBLOB,XMLFILE,XMLBLOB".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "SSHServer";
		value = props.getProperty("sshserver", "").toString();
		description = "The SSH server.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "22", reported as a string.
		name = "SSHPort";
		value = props.getProperty("sshport", "22").toString();
		description = "The SSH port.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "SSHUser";
		value = props.getProperty("sshuser", "").toString();
		description = "The SSH user.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; reported as given.
		name = "SSHPassword";
		value = props.getProperty("sshpassword", "").toString();
		description = "The SSH password.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "SSHServerFingerprint";
		value = props.getProperty("sshserverfingerprint", "").toString();
		description = "The SSH server fingerprint.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "false". It has no choice list, so tools get no enumerated true/false
		// values.
		name = "UseSSH";
		value = props.getProperty("usessh", "false").toString();
		description = "Whether to tunnel the Lakebase connection over SSH. Use SSH.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "False", capitalised unlike the UseSSH default. Values are reported exactly
		// as written.
		name = "FirewallAutoDetect";
		value = props.getProperty("firewallautodetect", "False").toString();
		description = "TBD.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to NONE, one of 4 choices.
		name = "FirewallType";
		value = props.getProperty("firewalltype", "NONE").toString();
		description = "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.";
		choices = "NONE,TUNNEL,SOCKS4,SOCKS5".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "FirewallServer";
		value = props.getProperty("firewallserver", "").toString();
		description = "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "0".
		name = "FirewallPort";
		value = props.getProperty("firewallport", "0").toString();
		description = "Specifies the TCP port to be used for a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "FirewallUser";
		value = props.getProperty("firewalluser", "").toString();
		description = "Identifies the user ID of the account authenticating to a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; reported as given.
		name = "FirewallPassword";
		value = props.getProperty("firewallpassword", "").toString();
		description = "Specifies the password of the user account authenticating to a proxy-based firewall.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "Logfile";
		value = props.getProperty("logfile", "").toString();
		description = "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "1", reported as a string; no range check happens here.
		name = "Verbosity";
		value = props.getProperty("verbosity", "1").toString();
		description = "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "LogModules";
		value = props.getProperty("logmodules", "").toString();
		description = "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "100MB", kept as text; nothing here converts the size.
		name = "MaxLogFileSize";
		value = props.getProperty("maxlogfilesize", "100MB").toString();
		description = "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "-1".
		name = "MaxLogFileCount";
		value = props.getProperty("maxlogfilecount", "-1").toString();
		description = "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// The default is a path string with a placeholder, reported as written.
		name = "Location";
		value = props.getProperty("location", "%APPDATA%\\CData\\Lakebase Data Provider\\Schema").toString();
		description = "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; a comma list given by the caller is reported as one string, not as
		// choices.
		name = "BrowsableSchemas";
		value = props.getProperty("browsableschemas", "").toString();
		description = "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; a comma list is reported as one string.
		name = "Tables";
		value = props.getProperty("tables", "").toString();
		description = "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; a comma list is reported as one string.
		name = "Views";
		value = props.getProperty("views", "").toString();
		description = "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default; a comma list is reported as one string.
		name = "IgnoredSchemas";
		value = props.getProperty("ignoredschemas", "").toString();
		description = "Visibility restriction filter which is used to hide schemas from the list of schemas obtained by querying metadata. For example, 'information_schema, pg_catalog'. Schema names are case sensitive.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "True".
		name = "AllowPreparedStatement";
		value = props.getProperty("allowpreparedstatement", "True").toString();
		description = "Prepares (compiles) a query statement before it is executed.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "ApplicationName";
		value = props.getProperty("applicationname", "").toString();
		description = "Specifies the name of the application connecting to Lakebase, allowing the application to identify itself to the server.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "0".
		name = "BatchSize";
		value = props.getProperty("batchsize", "0").toString();
		description = "Specifies the maximum number of rows included in each batch submitted during batch operations.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "true".
		name = "BrowsePartitions";
		value = props.getProperty("browsepartitions", "true").toString();
		description = "By default, the provider exposes the super table and its partitions by metadata. You may hide sub partitions by setting this property to false.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "0".
		name = "ConnectionLifeTime";
		value = props.getProperty("connectionlifetime", "0").toString();
		description = "Specifies the maximum lifetime of a connection in seconds. When the specified time elapses, the provider closes the connection.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "False".
		name = "ConnectOnOpen";
		value = props.getProperty("connectonopen", "False").toString();
		description = "Specifies whether the provider establishes a connection to Lakebase immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "false".
		name = "FetchResultSetMetadata";
		value = props.getProperty("fetchresultsetmetadata", "false").toString();
		description = "This field sets whether the provider retrieves metadata pertaining to the schema and table name for resultset columns returned by the server.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to All, one of 3 choices.
		name = "GeneratedKeys";
		value = props.getProperty("generatedkeys", "All").toString();
		description = "Specifies what columns returned by JDBC Statement.getGeneratedKeys() method. By default entire row(s) is returned.";
		choices = "All,Generated,GeneratedAndKeys".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "False".
		name = "IncludeTableTypes";
		value = props.getProperty("includetabletypes", "False").toString();
		description = "If set to true, the provider will query for the types of individual tables and views.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to DML, one of 2 choices, so the list is kept.
		name = "InsertMode";
		value = props.getProperty("insertmode", "DML").toString();
		description = "Specifies the method to use when inserting bulk data. By default, the DML mode is used.";
		choices = "DML,CSVStream".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "-1".
		name = "MaxRows";
		value = props.getProperty("maxrows", "-1").toString();
		description = "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "Other";
		value = props.getProperty("other", "").toString();
		description = "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "60"; this block and the three after it form the pool group.
		name = "PoolIdleTimeout";
		value = props.getProperty("poolidletimeout", "60").toString();
		description = "Specifies the maximum idle time, in seconds, that a connection can remain in the pool before being closed.  Requires UseConnectionPooling=True.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "100".
		name = "PoolMaxSize";
		value = props.getProperty("poolmaxsize", "100").toString();
		description = "Specifies the maximum number of connections allowed in the connection pool.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "1".
		name = "PoolMinSize";
		value = props.getProperty("poolminsize", "1").toString();
		description = "Specifies the minimum number of connections to be maintained in the connection pool at all times.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "60".
		name = "PoolWaitTime";
		value = props.getProperty("poolwaittime", "60").toString();
		description = "Specifies the maximum number of seconds a connection request waits for an available connection in the pool. If the wait exceeds this time, an error is returned.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "true".
		name = "QueryPassthrough";
		value = props.getProperty("querypassthrough", "true").toString();
		description = "This option passes the query to the Lakebase server as is.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "false".
		name = "Readonly";
		value = props.getProperty("readonly", "false").toString();
		description = "Toggles read-only access to Lakebase from the provider.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Only a URL or props value is reported here. The static runtimeKey that connect falls
		// back to is not consulted.
		name = "RTK";
		value = props.getProperty("rtk", "").toString();
		description = "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "30".
		name = "Timeout";
		value = props.getProperty("timeout", "30").toString();
		description = "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Empty default.
		name = "TimeZone";
		value = props.getProperty("timezone", "").toString();
		description = "Notifies the server about the timezone on the client with a standard SET TIMEZONE query when a connection is being opened.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		// Defaults to "False". This is the last block, so it is the final entry in the array.
		name = "UseConnectionPooling";
		value = props.getProperty("useconnectionpooling", "False").toString();
		description = "Enables the connection pooling feature, which allows the provider to reuse existing connections instead of creating new ones for each request.";
		choices = "".split(",");
		required = false;
		property = null;
		lookupKey = name.toLowerCase();
		if (htUrlProcessed.containsKey(lookupKey))
		{
			property = htUrlProcessed.get(lookupKey);
				
			property.description = description;
			property.name = name;
			property.required = required;
			property.choices = (choices.length == 1) ? null : choices;
		}
		else
		{
			property = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
		}
		propList.add(property);
		
		List<DriverPropertyInfo> infos = new ArrayList<DriverPropertyInfo>();
		int index = 0;
		// Converts the collected entries one by one, keeping their order.
		for (index = 0; index < propList.size(); index++)
		{
			ConnectionProperty cp = propList.get(index);

			String tmpName = cp.name;
			// A name equal to "user" or "password", ignoring case, gets one trailing space, so
			// User is reported as "User ".
			if (tmpName.equalsIgnoreCase("user"))
				tmpName = tmpName + " ";
			else if (tmpName.equalsIgnoreCase("password"))
				tmpName = tmpName + " ";

			infos.add(newPropertyInfo(tmpName, cp.value, cp.required, cp.description, cp.choices));
		}

		// Always returns an array, even if every block were removed.
		return infos.toArray(new DriverPropertyInfo[0]);
	}
  
	/**
	 * Turns each row of a definitions reader into one DriverPropertyInfo, in row order. It
	 * consumes the reader by calling nextBatch until that returns false.
	 */
	private DriverPropertyInfo[] buildPropertyInfo(RowBatchReader descRS) {
		List<DriverPropertyInfo> infos = new ArrayList<DriverPropertyInfo>();
		while (descRS.nextBatch()) {
			String c = descRS.getColumn(4);
			// Column 4 becomes a choice list only when it contains a comma. A single choice or an
			// empty column gives null, the same rule as the length-1 check in getPropertyInfo.
			String[] tmpChoices = (c.indexOf(",") > -1) ? c.split(",") : null;

			// Columns used: 0 is the name, 3 the value, 5 the description, and 6 the required
			// flag, which is true only when the text equals "true" ignoring case.
			infos.add( newPropertyInfo(descRS.getColumn(0), descRS.getColumn(3), descRS.getColumn(6).equalsIgnoreCase("true"), descRS.getColumn(5), tmpChoices) );
		}

		return infos.toArray(new DriverPropertyInfo[infos.size()]);
	}

	/**
	 * Copies one property from the caller values into ht under propertyKey. propName is not read.
	 * A present value always wins, and defaultValue is used only when the key is absent and the
	 * default is non-null.
	 */
	private static void applyProperty(Hashtable ht, String propName, Properties props, String propertyKey, String defaultValue) {
		Object o = props.get(propertyKey);
		// CustomizedLog is copied as the raw object, and only when present. It never receives a
		// default, even when one is passed.
		if (ConfigUtil.sameName("CustomizedLog", (propertyKey)) ) {
			if (props.containsKey(propertyKey)) {
				// The stored object is not converted to a string, unlike the general case below.
				ht.put(propertyKey, o);
			}
		} else if (o instanceof InputStream)
			ht.put(propertyKey, o);
		else if (props.containsKey(propertyKey))
			ht.put(propertyKey, o.toString());
		else if (defaultValue != null) {
			// Example: for an absent "port" with default "5432", ht gets "port" -> "5432". With a
			// null default, nothing is put.
			ht.put(propertyKey, defaultValue);
		}
	}

	/**
	 * InputStream values are stored as streams so they are not flattened to text; anything else is
	 * stored as its string form.
	 */
	private static void putPropertyValue(Hashtable ht, String key, Object value) {
		if (value instanceof InputStream)
			ht.put(key, value);
		else
			ht.put(key, value.toString());
	}

	/**
	 * Builds the JDBC descriptor. The value is set separately from the constructor so that a null
	 * value stays null.
	 */
	private DriverPropertyInfo newPropertyInfo(String name, String value, boolean required, String description, String[] choices) {
		DriverPropertyInfo info = new DriverPropertyInfo(name, null);
		info.value = (value != null) ? value.toString() : null;
		info.required = required;
		info.description = description;
		info.choices = choices;

		return info;
	}

	/**
	 * Always reports non-compliance, whatever the URL or settings.
	 */
	public boolean jdbcCompliant() {
		return false;
	}

	/**
	 * Always throws, so callers cannot obtain a parent logger from this driver.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException("Not supported yet.");
	}

	/**
	 * A mutable holder for one reported property. getPropertyInfo fills instances from the URL and
	 * then overwrites their fields in place when a block claims the key; the non-static inner
	 * class also holds a reference to the driver instance.
	 */
	class ConnectionProperty
	{
		public String name;
		public String value;
		public boolean required;
		public String description;
		public String[] choices;

		public ConnectionProperty(String name, String value, boolean required, String description, String[] choices)
		{
			this.name = name;
			this.value = value;
			this.required = required;
			this.description = description;
			this.choices = choices;
		}
	}
}
