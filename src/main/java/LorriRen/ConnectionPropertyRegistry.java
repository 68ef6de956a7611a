/*
 * Builds and hands out one flat table of connection-property metadata through getProperties, the
 * only method of the PropertyMetadataSource contract implemented here. Each property is a fixed
 * run of 19 strings: its key, a spaced label, a value type, a default, allowed choices, a
 * description, category details and further flag fields. The first call builds the table and
 * stores it in propertyInfo, and every later call on the same object returns that stored array.
 * Callers usually go through the static instance field, so they share a single table.
 */
package LorriRen;

/**
 * Holds no state other than the cached table. Readers find a property's field j at index 19*k + j,
 * where k is its position in the table. For example, AuthScheme is the third entry (k = 2), so it
 * starts at index 38, its default "OAuthClient" is at 41 and its choices "OAuthPKCE,OAuthClient"
 * are at 42. Adding, removing or reordering entries moves the start index of every entry after the
 * change. Giving any entry more or fewer than 19 fields shifts every later entry off its boundary.
 */
class ConnectionPropertyRegistry implements PropertyMetadataSource {

    /**
     * Shared object created when the class is initialised. The table is cached per object, so all
     * code that reads it through this field gets the same array after the first build. An object
     * made with new builds and keeps its own separate copy on its own first call. The field is not
     * final, so code that assigns to it changes which object, and therefore which cached table,
     * later readers of the field reach.
     */
    public static ConnectionPropertyRegistry instance = new ConnectionPropertyRegistry();

    /**
     * Built on the first call to getProperties and kept for the life of the object. While it is
     * null, the table has not been built yet. After the first call it always refers to the same
     * array.
     */
    private String[] propertyInfo;

    /**
     * Returns the whole table as one array rather than a lookup by key. The array length is always
     * a multiple of 19. Within an entry, choice-valued properties list their options
     * comma-separated, with the default among them: FirewallType defaults to NONE out of
     * "NONE,TUNNEL,SOCKS4,SOCKS5". Field 12 can hold a condition naming another property and
     * values from that property's choices, such as "AuthScheme=OAuthClient". The entries under the
     * hidden-properties comment have an empty description and "false" in field 8, where the
     * earlier entries have "true".
     */
    @Override
    public String[] getProperties() {
        // A non-null field means an earlier call has already built the table, so the array literal
        // below is skipped. Only the first call pays for allocating several thousand strings;
        // later calls do a single null check. Nothing else in the class assigns propertyInfo, so
        // once it is set it never changes or returns to null.
        if (propertyInfo != null) {
            // Hands back the cached array itself, not a copy. Any element a caller overwrites is
            // seen by every later caller of this object's getProperties.
            return propertyInfo;
        }

        // Each property takes 19 consecutive fields, starting with its name.
        propertyInfo = new String[]{
            // AllowPreparedStatement
            "AllowPreparedStatement","Allow Prepared Statement","boolean","True","",
            "Prepares (compiles) a query statement before it is executed.","false","","true","","","99","","","",
            "AllowPreparedStatement","","","",

            // ApplicationName
            "ApplicationName","Application Name","String","","",
            "Specifies the name of the application connecting to Lakebase, allowing the application to identify itself to the server.","false","","true","","","99","","","",
            "ApplicationName","","","",

            // AuthScheme
            "AuthScheme","Auth Scheme","String","OAuthClient","OAuthPKCE,OAuthClient",
            "Specifies the type of authentication to use when connecting to Lakebase.","false","Authentication","true","","1","1","","","",
            "AuthScheme","RequiredBasic","","",

            // BrowsableSchemas
            "BrowsableSchemas","Browsable Schemas","String","","",
            "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .","false","Schema","true","","2","35","","","",
            "BrowsableSchemas","","","",

            // BrowsePartitions
            "BrowsePartitions","Browse Partitions","boolean","true","",
            "By default, the provider exposes the super table and its partitions by metadata. You may hide sub partitions by setting this property to false.","false","","true","","","99","","","",
            "BrowsePartitions","","","",

            // Database
            "Database","Database","String","","",
            "Provides the name of the target Lakebase database.","false","Authentication","true","","4","1","","","",
            "Database","RequiredBasic","databricks_postgres","",

            // DatabricksInstance
            "DatabricksInstance","Databricks Instance","String","","",
            "The URL for UI during normal access of the Databricks console in the browser in the form dbc-(id).cloud.databricks.com .","false","Authentication","true","","5","1","","","",
            "DatabricksInstance","RequiredBasic","dbc-xxxxxxxx-xxxx.cloud.databricks.com","",

            // FetchResultSetMetadata
            "FetchResultSetMetadata","Fetch Result Set Metadata","boolean","false","",
            "This field sets whether the provider retrieves metadata pertaining to the schema and table name for resultset columns returned by the server.","false","","true","","","99","","","",
            "FetchResultSetMetadata","","","",

            // FirewallAutoDetect
            "FirewallAutoDetect","Firewall Auto Detect","boolean","False","",
            "TBD.","false","Firewall","true","","1","25","","","",
            "FirewallAutoDetect","","","",

            // FirewallPassword
            "FirewallPassword","Firewall Password","String","","",
            "Specifies the password of the user account authenticating to a proxy-based firewall.","false","Firewall","true","PASSWORD","6","25","","","",
            "FirewallPassword","","","",

            // FirewallPort
            "FirewallPort","Firewall Port","int","0","",
            "Specifies the TCP port to be used for a proxy-based firewall.","false","Firewall","true","","4","25","","","",
            "FirewallPort","","","",

            // FirewallServer
            "FirewallServer","Firewall Server","String","","",
            "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.","false","Firewall","true","","3","25","","","",
            "FirewallServer","","","",

            // FirewallType
            "FirewallType","Firewall Type","String","NONE","NONE,TUNNEL,SOCKS4,SOCKS5",
            "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.","false","Firewall","true","","2","25","","","",
            "FirewallType","","","",

            // FirewallUser
            "FirewallUser","Firewall User","String","","",
            "Identifies the user ID of the account authenticating to a proxy-based firewall.","false","Firewall","true","","5","25","","","",
            "FirewallUser","","","",

            // IgnoredSchemas
            "IgnoredSchemas","Ignored Schemas","String","","",
            "Visibility restriction filter which is used to hide schemas from the list of schemas obtained by querying metadata. For example, 'information_schema, pg_catalog'. Schema names are case sensitive.","false","Schema","true","","5","35","","","",
            "IgnoredSchemas","","","",

            // IncludeTableTypes
            "IncludeTableTypes","Include Table Types","boolean","False","",
            "If set to true, the provider will query for the types of individual tables and views.","false","","true","","","99","","","",
            "IncludeTableTypes","","","",

            // InsertMode
            "InsertMode","Insert Mode","String","DML","DML,CSVStream",
            "Specifies the method to use when inserting bulk data. By default, the DML mode is used.","false","","true","","","99","","","",
            "InsertMode","","","",

            // KerberosKDC
            "KerberosKDC","Kerberos KDC","String","","",
            "Identifies the Kerberos Key Distribution Center (KDC) service used to authenticate the user. (SPNEGO or Windows authentication only).","false","Kerberos","true","","5","15","","","CISAUTHCAT",
            "KerberosKDC","","","",

            // KerberosKeytabFile
            "KerberosKeytabFile","Kerberos Keytab File","String","","",
            "Identifies the Keytab file containing your pairs of Kerberos principals and encrypted keys.","false","Kerberos","true","","20","15","","","CISAUTHCAT",
            "KerberosKeytabFile","","","",

            // KerberosRealm
            "KerberosRealm","Kerberos Realm","String","","",
            "Identifies the Kerberos Realm used to authenticate the user.","false","Kerberos","true","","10","15","","","CISAUTHCAT",
            "KerberosRealm","","","",

            // KerberosServiceKDC
            "KerberosServiceKDC","Kerberos Service KDC","String","","",
            "Identifies the service's Kerberos Key Distribution Center (KDC).","false","Kerberos","true","","30","15","","","CISAUTHCAT",
            "KerberosServiceKDC","","","",

            // KerberosServiceRealm
            "KerberosServiceRealm","Kerberos Service Realm","String","","",
            "Identifies the service's Kerberos realm. (Cross-realm authentication only).","false","Kerberos","true","","25","15","","","CISAUTHCAT",
            "KerberosServiceRealm","","","",

            // KerberosSPN
            "KerberosSPN","Kerberos SPN","String","","",
            "Identifies the service principal name (SPN) for the Kerberos Domain Controller.","false","Kerberos","true","","15","15","","","CISAUTHCAT",
            "KerberosSPN","","","",

            // KerberosTicketCache
            "KerberosTicketCache","Kerberos Ticket Cache","String","","",
            "Specifies the full file path to an MIT Kerberos credential cache file.","false","Kerberos","true","","35","15","","","CISAUTHCAT",
            "KerberosTicketCache","","","",

            // KerberosUser
            "KerberosUser","Kerberos User","String","","",
            "Confirms the principal name for the Kerberos Domain Controller, which uses the format host/user@realm.","false","Kerberos","true","","16","15","","","",
            "KerberosUser","","","",

            // Location
            "Location","Location","String","","",
            "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.","false","Schema","true","","1","35","","","DEFAULT FOLDERSELECTOR",
            "Location","","","",

            // LogModules
            "LogModules","Log Modules","String","","",
            "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.","false","Logging","true","","6","30","","","",
            "LogModules","","","",

            // MaxRows
            "MaxRows","Max Rows","int","-1","",
            "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.","false","","true","","","99","","","",
            "MaxRows","","","",

            // OAuthClientId
            "OAuthClientId","OAuth Client Id","String","","",
            "Specifies the client ID (also known as the consumer key) assigned to your custom OAuth application. This ID is required to identify the application to the OAuth authorization server during authentication.","false","OAuth","true","","3","10","AuthScheme=OAuthClient","","OAUTHFIELD UNREQUIREDJITTERBIT  CISAUTHCAT",
            "OAuthClientId","RequiredBasic","","",

            // OAuthClientSecret
            "OAuthClientSecret","OAuth Client Secret","String","","",
            "Specifies the client secret assigned to your custom OAuth application. This confidential value is used to authenticate the application to the OAuth authorization server. (Custom OAuth applications only.).","false","OAuth","true","SENSITIVE","4","10","AuthScheme=OAuthClient","","OAUTHFIELD UNREQUIREDJITTERBIT  CISAUTHCAT",
            "OAuthClientSecret","RequiredBasic","","",

            // Other
            "Other","Other","String","","",
            "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.","false","","true","","","99","","","",
            "Other","","","",

            // Port
            "Port","Port","String","5432","",
            "Provides the port number of the server hosting the Lakebase database.","false","Authentication","true","","7","1","","","",
            "Port","UnrequiredBasic","","",

            // QueryPassthrough
            "QueryPassthrough","Query Passthrough","boolean","true","",
            "This option passes the query to the Lakebase server as is.","false","","true","","","99","","","",
            "QueryPassthrough","","","",

            // Scope
            "Scope","Scope","String","","",
            "Specifies the scope of the authenticating user's access to the application, to ensure they get appropriate access to data.  If a custom OAuth application is needed, this is generally specified at the time the application is created.","false","OAuth","true","","16","10","AuthScheme=OAuthPKCE,OAuthClient","","",
            "Scope","UnrequiredBasic","","",

            // Server
            "Server","Server","String","","",
            "Provides the host name or IP address of the server hosting the Lakebase database.","false","Authentication","true","","3","1","","","",
            "Server","RequiredBasic","instance-xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx.database.cloud.databricks.com","",

            // SSHAuthMode
            "SSHAuthMode","SSH Auth Mode","String","Password","None,Password,Public_Key",
            "The authentication method used when establishing an SSH Tunnel to the service.","false","SSH","true","","1","21","","","CISAUTHCAT",
            "SSHAuthMode","","","",

            // SSHClientCert
            "SSHClientCert","SSH Client Cert","String","","",
            "A certificate to be used for authenticating the SSHUser.","false","SSH","true","SENSITIVE","2","21","","","MULTILINE CISAUTHCAT",
            "SSHClientCert","","","",

            // SSHClientCertPassword
            "SSHClientCertPassword","SSH Client Cert Password","String","","",
            "The password of the SSHClientCert key if it has one.","false","SSH","true","PASSWORD","3","21","","","CISAUTHCAT",
            "SSHClientCertPassword","","","",

            // SSHClientCertSubject
            "SSHClientCertSubject","SSH Client Cert Subject","String","*","",
            "The subject of the SSH client certificate.","false","SSH","true","","4","21","","","CISAUTHCAT",
            "SSHClientCertSubject","","","",

            // SSHClientCertType
            "SSHClientCertType","SSH Client Cert Type","String","PEMKEY_FILE","USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PPKFILE,PPKBLOB,XMLFILE,XMLBLOB",
            "The type of SSHClientCert private key.","false","SSH","true","","5","21","","","CISAUTHCAT",
            "SSHClientCertType","","","",

            // SSHPassword
            "SSHPassword","SSH Password","String","","",
            "The SSH password.","false","SSH","true","PASSWORD","9","21","","","CISAUTHCAT",
            "SSHPassword","","","false",

            // SSHPort
            "SSHPort","SSH Port","String","22","",
            "The SSH port.","false","SSH","true","","7","21","","","CISAUTHCAT",
            "SSHPort","","","",

            // SSHServer
            "SSHServer","SSH Server","String","","",
            "The SSH server.","false","SSH","true","","6","21","","","CISAUTHCAT",
            "SSHServer","","","",

            // SSHServerFingerprint
            "SSHServerFingerprint","SSH Server Fingerprint","String","","",
            "The SSH server fingerprint.","false","SSH","true","","10","21","","","CISAUTHCAT",
            "SSHServerFingerprint","","","",

            // SSHUser
            "SSHUser","SSH User","String","","",
            "The SSH user.","false","SSH","true","","8","21","","","CISAUTHCAT",
            "SSHUser","","","false",

            // SSLClientCert
            "SSLClientCert","SSL Client Cert","String","","",
            "Specifies the TLS/SSL client certificate store for SSL Client Authentication (2-way SSL). This property works in conjunction with other SSL-related properties to establish a secure connection.","false","SSL","true","SENSITIVE","1","20","","","MULTILINE",
            "SSLClientCert","","","false",

            // SSLClientCertPassword
            "SSLClientCertPassword","SSL Client Cert Password","String","","",
            "Specifes the password required to access the TLS/SSL client certificate store. Use this property if the selected certificate store type requires a password for access.","false","SSL","true","PASSWORD","3","20","","","",
            "SSLClientCertPassword","","","false",

            // SSLClientCertSubject
            "SSLClientCertSubject","SSL Client Cert Subject","String","*","",
            "Specifes the subject of the TLS/SSL client certificate to locate it in the certificate store.  Use a comma-separated list of distinguished name fields, such as CN=www.server.com, C=US. The wildcard * selects the first certificate in the store.","false","SSL","true","","4","20","","","",
            "SSLClientCertSubject","","","",

            // SSLClientCertType
            "SSLClientCertType","SSL Client Cert Type","String","USER","USER,MACHINE,PFXFILE,PFXBLOB,JKSFILE,JKSBLOB,PEMKEY_FILE,PEMKEY_BLOB,PUBLIC_KEY_FILE,PUBLIC_KEY_BLOB,SSHPUBLIC_KEY_FILE,SSHPUBLIC_KEY_BLOB,P7BFILE,PPKFILE,XMLFILE,XMLBLOB,BCFKSFILE,BCFKSBLOB",
            "Specifies the type of key store containing the TLS/SSL client certificate for SSL Client Authentication. Choose from a variety of key store formats depending on your platform and certificate source.","false","SSL","true","","2","20","","","",
            "SSLClientCertType","","","",

            // SSLServerCert
            "SSLServerCert","SSL Server Cert","String","","",
            "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.","false","SSL","true","SENSITIVE","11","20","","","MULTILINE",
            "SSLServerCert","","","",

            // Tables
            "Tables","Tables","String","","",
            "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .","false","Schema","true","","3","35","","","",
            "Tables","","","",

            // Timeout
            "Timeout","Timeout","int","300","",
            "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.","false","","true","","","99","","","ASTERIABASIC",
            "Timeout","","","",

            // TimeZone
            "TimeZone","Time Zone","String","","",
            "Notifies the server about the timezone on the client with a standard SET TIMEZONE query when a connection is being opened.","false","","true","","","99","","","",
            "TimeZone","","","",

            // User
            "User","User","String","","",
            "Specifies the authenticating user's user ID.","true","Authentication","true","","5","1","AuthScheme=OAuthPKCE","","",
            "User","RequiredBasic","","true",

            // UseSSH
            "UseSSH","Use SSH","boolean","false","",
            "Whether to tunnel the Lakebase connection over SSH. Use SSH.","false","SSH","true","","15","21","","","",
            "UseSSH","","","",

            // Views
            "Views","Views","String","","",
            "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .","false","Schema","true","","4","35","","","",
            "Views","","","",

            // Visibility
            "Visibility","Visibility","String","","",
            "Notes whether data visibility is filtered based on specific rules or criteria.","false","Authentication","true","","10","1","","","",
            "Visibility","","","",

            // Hidden properties
            "BatchSize","Batch Size","int","0","","","false","","false","","","99","","","",
            "BatchSize","","","",
            "CallbackURL","Callback URL","String","http://localhost:33333","","","false","OAuth","false","","15","10","AuthScheme=OAuthPKCE","","",
            "CallbackURL","RequiredBasic","","",
            "InitiateOAuth","Initiate OAuth","String","OFF","OFF,REFRESH,GETANDREFRESH","","false","OAuth","false","","1","10","AuthScheme=OAuthPKCE,OAuthClient","","CISAUTHCAT",
            "InitiateOAuth","","","",
            "Logfile","Logfile","String","","","","false","Logging","false","","1","30","","","FILESELECTOR",
            "Logfile","","","",
            "MaxLogFileCount","Max Log File Count","int","-1","","","false","Logging","false","","11","30","","","",
            "MaxLogFileCount","","","",
            "MaxLogFileSize","Max Log File Size","String","100MB","","","false","Logging","false","","10","30","","","",
            "MaxLogFileSize","","","",
            "OAuthAccessToken","OAuth Access Token","String","","","","false","OAuth","false","SENSITIVE","5","10","InitiateOAuth=REFRESH,OFF","true","OAUTHREQ UNREQUIREDJITTERBIT   CISAUTHCAT",
            "OAuthAccessToken","","","true",
            "OAuthExpiresIn","OAuth Expires In","String","","","","false","OAuth","false","","37","10","AuthScheme=OAuthPKCE,OAuthClient","true","UNREQUIREDJITTERBIT CISAUTHCAT",
            "OAuthExpiresIn","","","true",
            "OAuthRefreshToken","OAuth Refresh Token","String","","","","false","OAuth","false","SENSITIVE","36","10","AuthScheme=OAuthPKCE,OAuthClient","true","UNREQUIREDJITTERBIT CISAUTHCAT",
            "OAuthRefreshToken","","","true",
            "OAuthSettingsLocation","OAuth Settings Location","String","","","","false","OAuth","false","","10","10","AuthScheme=OAuthPKCE,OAuthClient","","CISAUTHCAT FILESELECTOR",
            "OAuthSettingsLocation","","","",
            "OAuthTokenTimestamp","OAuth Token Timestamp","String","","","","false","OAuth","false","","40","10","AuthScheme=OAuthPKCE,OAuthClient","true","UNREQUIREDJITTERBIT CISAUTHCAT",
            "OAuthTokenTimestamp","","","",
            "OAuthVerifier","OAuth Verifier","String","","","","false","OAuth","false","SENSITIVE","30","10","AuthScheme=OAuthPKCE,OAuthClient","","CISAUTHCAT",
            "OAuthVerifier","","","true",
            "PoolIdleTimeout","Pool Idle Timeout","int","60","","","false","","false","","","99","","","",
            "PoolIdleTimeout","","","",
            "PoolMaxSize","Pool Max Size","int","100","","","false","","false","","","99","","","",
            "PoolMaxSize","","","",
            "PoolMinSize","Pool Min Size","int","1","","","false","","false","","","99","","","",
            "PoolMinSize","","","",
            "PoolWaitTime","Pool Wait Time","int","60","","","false","","false","","","99","","","",
            "PoolWaitTime","","","",
            "Readonly","Readonly","boolean","false","","","false","","false","","","99","","","",
            "Readonly","","","",
            "RTK","RTK","String","","","","false","","false","","","99","","","",
            "RTK","","","",
            "Verbosity","Verbosity","String","1","","","false","Logging","false","","5","30","","","",
            "Verbosity","","","",
            "AccountID","Account ID","String","","","","false","Authentication","false","","5","1","","","",
            "AccountID","UnrequiredBasic","","",
            "AllowNormalizeBitAsBool","Allow Normalize Bit As Bool","boolean","false","","","false","","false","","","","","","",
            "AllowNormalizeBitAsBool","","","",
            "AllowReadOnlyColumnsInUpdate","Allow Read Only Columns In Update","boolean","false","","","false","","false","","","","","","",
            "AllowReadOnlyColumnsInUpdate","","","",
            "AppendZeroSuffixToDecimal","Append Zero Suffix To Decimal","boolean","True","","","false","","false","","","","","","",
            "AppendZeroSuffixToDecimal","","","",
            "AuthLevel","Auth Level","String","Workspace","Workspace,Account","","false","Authentication","false","","12","1","","","",
            "AuthLevel","","","",
            "BooleanAsBit","Boolean As Bit","boolean","True","","","false","","false","","","","","","",
            "BooleanAsBit","","","",
            "BooleanColumnSize","Boolean Column Size","String","","","","false","","false","","","","","","",
            "BooleanColumnSize","","","",
            "CacheCommandTimeout","Cache Command Timeout","String","300","","","false","Caching","false","","50","40","","","",
            "CacheCommandTimeout","","","",
            "CacheDbHasPoolingEnabled","Cache Db Has Pooling Enabled","boolean","false","","","false","","false","","","","","","",
            "CacheDbHasPoolingEnabled","","","",
            "CacheOptions","Cache Options","String","","","","false","Caching","false","","53","40","","","",
            "CacheOptions","","","",
            "CacheStatusConnection","Cache Status Connection","String","","","","false","Caching","false","","54","40","","","",
            "CacheStatusConnection","","","",
            "CacheStatusProvider","Cache Status Provider","String","","","","false","Caching","false","","55","40","","","",
            "CacheStatusProvider","","","",
            "CacheTransactionSize","Cache Transaction Size","String","","","","false","Caching","false","","56","40","","","",
            "CacheTransactionSize","","","",
            "CancelPendingStatement","Cancel Pending Statement","boolean","false","","","false","","false","","","99","","","",
            "CancelPendingStatement","","","",
            "Charset","Charset","String","","","","false","","false","","","","","","",
            "Charset","","","",
            "CheckPromptMode","Check Prompt Mode","boolean","True","","","false","","false","","","","","","",
            "CheckPromptMode","","","",
            "Class","Class","String","","","","false","","false","","","","","","",
            "Class","","","",
            "ClientCulture","Client Culture","String","","","","false","","false","","","","","","",
            "ClientCulture","","","",
            "ConnectTimeout","Connect Timeout","String","","","","false","","false","","","","","","",
            "ConnectTimeout","","","",
            "ContentBidiFormatStr","Content Bidi Format Str","String","","","","false","","false","","","","","","",
            "ContentBidiFormatStr","","","",
            "ConvertDatetimeToGMT","Convert Datetime To GMT","boolean","","","","false","","false","","","","","","",
            "ConvertDatetimeToGMT","","","",
            "Culture","Culture","String","","","","false","","false","","","","","","",
            "Culture","","","",
            "CustomizedDefaultCatalogName","Customized Default Catalog Name","String","","","","false","","false","","","","","","",
            "CustomizedDefaultCatalogName","","","",
            "CustomizedDefaultSchemaName","Customized Default Schema Name","String","","","","false","","false","","","","","","",
            "CustomizedDefaultSchemaName","","","",
            "CustomizedLog","Customized Log","String","","","","false","","false","","","","","","",
            "CustomizedLog","","","",
            "DateStringFormat","Date String Format","String","","","","false","","false","","","","","","",
            "DateStringFormat","","","",
            "DateTimeStringFormat","Date Time String Format","String","","","","false","","false","","","","","","",
            "DateTimeStringFormat","","","",
            "DbTable","Db Table","String","","","","false","Spark","false","","1","51","","","",
            "DbTable","","","",
            "DecimalRoundingMode","Decimal Rounding Mode","String","HalfEven","HalfEven,HalfUp","","false","","false","","","","","","",
            "DecimalRoundingMode","","","",
            "DefaultBinarySize","Default Binary Size","String","","","","false","","false","","","","","","",
            "DefaultBinarySize","","","",
            "DefaultColumnSize","Default Column Size","String","","","","false","","false","","","","","","",
            "DefaultColumnSize","","","",
            "DefaultDecimalPrecision","Default Decimal Precision","String","","","","false","","false","","","","","","",
            "DefaultDecimalPrecision","","","",
            "DefaultDecimalScale","Default Decimal Scale","String","","","","false","","false","","","","","","",
            "DefaultDecimalScale","","","",
            "DefaultLongVarcharColumnSize","Default Long Varchar Column Size","String","","","","false","","false","","","","","","",
            "DefaultLongVarcharColumnSize","","","",
            "DefaultTimestampScale","Default Timestamp Scale","String","","","","false","","false","","","","","","",
            "DefaultTimestampScale","","","",
            "DisableTelemetry","Disable Telemetry","String","","","","false","","false","","","","","","",
            "DisableTelemetry","","","",
            "Driver","Driver","String","","","","false","","false","","","","","","",
            "Driver","","","",
            "DriverConfigOnly","Driver Config Only","String","","","","false","","false","","","","","","",
            "DriverConfigOnly","","","",
            "EmptyDateValue","Empty Date Value","String","","","","false","","false","","","","","","",
            "EmptyDateValue","","","",
            "EnabledScriptTypes","Enabled Script Types","String","","","","false","","false","","","99","","","",
            "EnabledScriptTypes","","","",
            "EnableExecSpSchemaOnlyQuery","Enable Exec Sp Schema Only Query","boolean","false","","","false","","false","","","","","","",
            "EnableExecSpSchemaOnlyQuery","","","",
            "EnableLooseCriteriaEvaluation","Enable Loose Criteria Evaluation","boolean","false","","","false","","false","","","","","","",
            "EnableLooseCriteriaEvaluation","","","",
            "EnableMultipeSyncs","Enable Multipe Syncs","boolean","false","","","false","","false","","","","","","",
            "EnableMultipeSyncs","","","",
            "EnablePowerBICriteriaModifier","Enable Power BI Criteria Modifier","boolean","false","","","false","","false","","","","","","",
            "EnablePowerBICriteriaModifier","","","",
            "EncAlgo","Enc Algo","String","","","","false","","false","","","","","","",
            "EncAlgo","","","",
            "EncIV","Enc IV","String","","","","false","","false","","","","","","",
            "EncIV","","","",
            "EncKey","Enc Key","String","","","","false","","false","","","","","","",
            "EncKey","","","",
            "EncKeyLen","Enc Key Len","String","","","","false","","false","","","","","","",
            "EncKeyLen","","","",
            "ExcludeEmbeddedSchemas","Exclude Embedded Schemas","boolean","False","","","false","","false","","","","","","",
            "ExcludeEmbeddedSchemas","","","",
            "ExecuteStoredProcForSchema","Execute Stored Proc For Schema","boolean","True","","","false","","false","","","","","","",
            "ExecuteStoredProcForSchema","","","",
            "FetchSize","Fetch Size","int","0","","","false","","false","","","99","","","",
            "FetchSize","","","",
            "HideConnectionStringInLog","Hide Connection String In Log","boolean","False","","","false","","false","","","","","","",
            "HideConnectionStringInLog","","","",
            "HideCustomerDataInExceptions","Hide Customer Data In Exceptions","boolean","False","","","false","","false","","","","","","",
            "HideCustomerDataInExceptions","","","",
            "HideProperties","Hide Properties","String","","","","false","","false","","","99","","","",
            "HideProperties","","","",
            "IdentifierQuoteString","Identifier Quote String","String","","","","false","","false","","","","","","",
            "IdentifierQuoteString","","","",
            "IgnoreTypeErrors","Ignore Type Errors","String","","","","false","","false","","","","","","",
            "IgnoreTypeErrors","","","",
            "IgnoreTypes","Ignore Types","String","","","","false","","false","","","","","","",
            "IgnoreTypes","","","",
            "IncludeSpResultColumns","Include Sp Result Columns","boolean","False","","","false","","false","","","","","","",
            "IncludeSpResultColumns","","","",
            "IncludeSynonyms","Include Synonyms","String","","","","false","","false","","","","","","",
            "IncludeSynonyms","","","",
            "InvariantDecimalString","Invariant Decimal String","boolean","False","","","false","","false","","","","","","",
            "InvariantDecimalString","","","",
            "Jar","Jar","String","","","","false","","false","","","","","","",
            "Jar","","","",
            "JavaTrustStorePassword","Java Trust Store Password","String","","","","false","","false","","","","","","",
            "JavaTrustStorePassword","","","",
            "JavaTrustStorePath","Java Trust Store Path","String","","","","false","","false","","","","","","",
            "JavaTrustStorePath","","","",
            "JavaTrustStoreProvider","Java Trust Store Provider","String","","","","false","","false","","","","","","",
            "JavaTrustStoreProvider","","","",
            "JavaTrustStoreType","Java Trust Store Type","String","","","","false","","false","","","","","","",
            "JavaTrustStoreType","","","",
            "JdbcDriverClassName","Jdbc Driver Class Name","String","","","","false","","false","","","","","","",
            "JdbcDriverClassName","","","",
            "JdbcURL","Jdbc URL","String","","","","false","","false","","","","","","",
            "JdbcURL","","","",
            "LogPrefix","Log Prefix","String","","","","false","Logging","false","","20","30","","","",
            "LogPrefix","","","",
            "MaxBinarySize","Max Binary Size","String","","","","false","","false","","","","","","",
            "MaxBinarySize","","","",
            "MaxKeyColumnSize","Max Key Column Size","String","","","","false","","false","","","","","","",
            "MaxKeyColumnSize","","","",
            "MaxPrecision","Max Precision","String","","","","false","","false","","","","","","",
            "MaxPrecision","","","",
            "MaxThreads","Max Threads","String","2","","","false","","false","","","","","","",
            "MaxThreads","","","",
            "MetadataBidiFormatStr","Metadata Bidi Format Str","String","","","","false","","false","","","","","","",
            "MetadataBidiFormatStr","","","",
            "MetadataSources","Metadata Sources","String","ALL","ALL,User","","false","","false","","","","","","",
            "MetadataSources","","","",
            "MinimumDateTime","Minimum Date Time","boolean","","","","false","","false","","","","","","",
            "MinimumDateTime","","","",
            "OAuthEncryptKey","OAuth Encrypt Key","String","","","","false","OAuth","false","SENSITIVE","60","10","","","",
            "OAuthEncryptKey","","","",
            "OAuthGrantType","OAuth Grant Type","String","CODE","CODE,CLIENT,PASSWORD,IMPLICIT,SAML_1","","false","OAuth","false","","20","10","AuthScheme=OAuthPKCE,OAuthClient","","CISAUTHCAT",
            "OAuthGrantType","","","",
            "OAuthRefreshContext","OAuth Refresh Context","String","","","","false","OAuth","false","","","","","true","",
            "OAuthRefreshContext","","","",
            "OdaDriverClass","Oda Driver Class","String","","","","false","","false","","","","","","",
            "OdaDriverClass","","","",
            "OdaJndiName","Oda Jndi Name","String","","","","false","","false","","","","","","",
            "OdaJndiName","","","",
            "OdaPassword","Oda Password","String","","","","false","","false","PASSWORD","","","","","",
            "OdaPassword","","","",
            "OdaPropertyConfigId","Oda Property Config Id","String","","","","false","","false","","","","","","",
            "OdaPropertyConfigId","","","",
            "OdaURL","Oda URL","String","","","","false","","false","","","","","","",
            "OdaURL","","","",
            "OdaUser","Oda User","String","","","","false","","false","","","","","","",
            "OdaUser","","","",
            "OEMKey","OEM Key","String","","","","false","","false","SENSITIVE","","","","","",
            "OEMKey","","","",
            "PlatformSSLValidatorMode","Platform SSL Validator Mode","String","ChainAndHostname","ChainAndHostname,ChainOnly,None","","false","","false","","","","","","",
            "PlatformSSLValidatorMode","","","",
            "PLI","PLI","String","","","","false","","false","SENSITIVE","","","","","",
            "PLI","","","",
            "PreferredDateFormats","Preferred Date Formats","String","","","","false","","false","","","","","","",
            "PreferredDateFormats","","","",
            "PreferredTimeFormats","Preferred Time Formats","String","","","","false","","false","","","","","","",
            "PreferredTimeFormats","","","",
            "PreloadDataLocation","Preload Data Location","String","","","","false","","false","","","","","","FILESELECTOR",
            "PreloadDataLocation","","","",
            "Prompt","Prompt","String","","","","false","","false","","","","","","",
            "Prompt","","","",
            "ProviderPermissions","Provider Permissions","String","All","","","false","","false","","","","","","",
            "ProviderPermissions","","","",
            "PWD","PWD","String","","","","false","","false","PASSWORD","","","","","",
            "PWD","","","",
            "Query","Query","String","","","","false","Spark","false","","2","51","","","",
            "Query","","","",
            "QueryCache","Query Cache","String","","","","false","Caching","false","","57","40","","","",
            "QueryCache","","","",
            "QueryEngineMode","Query Engine Mode","String","CaseInsensitive","CaseInsensitive,CaseSensitive","","false","","false","","","","","","",
            "QueryEngineMode","","","",
            "RefreshMetadataOnSchemaDiscovery","Refresh Metadata On Schema Discovery","boolean","False","","","false","","false","","","","","","",
            "RefreshMetadataOnSchemaDiscovery","","","",
            "RemarksReporting","Remarks Reporting","String","","","","false","","false","","","","","","",
            "RemarksReporting","","","",
            "ReplaceInvalidDatesWithNull","Replace Invalid Dates With Null","boolean","False","","","false","","false","","","","","","",
            "ReplaceInvalidDatesWithNull","","","",
            "ReplaceInvalidValuesWithNull","Replace Invalid Values With Null","boolean","False","","","false","","false","","","","","","",
            "ReplaceInvalidValuesWithNull","","","",
            "ReplicateIgnoreDeletedErrors","Replicate Ignore Deleted Errors","boolean","False","","","false","Caching","false","","58","40","","","",
            "ReplicateIgnoreDeletedErrors","","","",
            "ReplicateInterval","Replicate Interval","String","","","","false","Caching","false","","59","40","","","",
            "ReplicateInterval","","","",
            "ReplicateStartDate","Replicate Start Date","String","","","","false","Caching","false","","60","40","","","",
            "ReplicateStartDate","","","",
            "ReportMetadataExceptions","Report Metadata Exceptions","String","None","None,Fatal,All","","false","","false","","","","","","",
            "ReportMetadataExceptions","","","",
            "ReturnCatalog","Return Catalog","boolean","","","","false","","false","","","","","","",
            "ReturnCatalog","","","",
            "ReturnSchema","Return Schema","boolean","","","","false","","false","","","","","","",
            "ReturnSchema","","","",
            "ReturnViewsAsTables","Return Views As Tables","String","","","","false","","false","","","","","","",
            "ReturnViewsAsTables","","","",
            "RowSetBuffer","Row Set Buffer","String","Memory","Memory,Disk","","false","","false","","","","","","",
            "RowSetBuffer","","","",
            "SchemaCacheDuration","Schema Cache Duration","String","3600","","","false","","false","","","","","","",
            "SchemaCacheDuration","","","",
            "SelectMethod","Select Method","String","","","","false","","false","","","","","","",
            "SelectMethod","","","",
            "Serialization.Format","Serialization.Format","String","","","","false","Spark","false","","4","51","","","",
            "Serialization.Format","","","",
            "SetBigStringTryClob","Set Big String Try Clob","boolean","","","","false","","false","","","","","","",
            "SetBigStringTryClob","","","",
            "SQLDBMSName","SQLDBMS Name","String","","","","false","","false","","","","","","",
            "SQLDBMSName","","","",
            "SSLCert","SSL Cert","String","","","","false","","false","SENSITIVE","","","","","MULTILINE",
            "SSLCert","","","",
            "SupportAccessLinkedMode","Support Access Linked Mode","boolean","True","","","false","","false","","","","","","",
            "SupportAccessLinkedMode","","","",
            "SupportEnhancedSQL","Support Enhanced SQL","boolean","true","","","false","","false","","","99","","","",
            "SupportEnhancedSQL","","","",
            "SupportNativeDataType","Support Native Data Type","boolean","False","","","false","","false","","","","","","",
            "SupportNativeDataType","","","",
            "SupportsCatalogsInTableDefinitions","Supports Catalogs In Table Definitions","boolean","False","","","false","","false","","","","","","",
            "SupportsCatalogsInTableDefinitions","","","",
            "SupportsSchemasInTableDefinitions","Supports Schemas In Table Definitions","boolean","False","","","false","","false","","","","","","",
            "SupportsSchemasInTableDefinitions","","","",
            "SupportUnboundedColumns","Support Unbounded Columns","boolean","true","","","false","","false","","","99","","","",
            "SupportUnboundedColumns","","","",
            "TestPooledConnection","Test Pooled Connection","boolean","False","","","false","","false","","","99","","","",
            "TestPooledConnection","","","",
            "ThrowsKeyNotFound","Throws Key Not Found","boolean","false","","","false","","false","","","","","","",
            "ThrowsKeyNotFound","","","",
            "TimeStringFormat","Time String Format","String","","","","false","","false","","","","","","",
            "TimeStringFormat","","","",
            "TokenStoreContext","Token Store Context","String","","","","false","OAuth","false","","","","","","",
            "TokenStoreContext","","","",
            "TransactionAsBatch","Transaction As Batch","boolean","false","","","false","","false","","","","","","",
            "TransactionAsBatch","","","",
            "UID","UID","String","","","","false","","false","","","","","","",
            "UID","","","",
            "URL","URL","String","","","","false","Authentication","false","","2","1","","","",
            "URL","","","",
            "UseCacheInAccessLinkedMode","Use Cache In Access Linked Mode","String","","","","false","","false","","","","","","",
            "UseCacheInAccessLinkedMode","","","",
            "UseColumnLabelAsColumnName","Use Column Label As Column Name","boolean","false","","","false","","false","","","","","","",
            "UseColumnLabelAsColumnName","","","",
            "UseInternalSecurityAPI","Use Internal Security API","boolean","","","","false","","false","","","","","","",
            "UseInternalSecurityAPI","","","",
            "UsePlatformSSLValidator","Use Platform SSL Validator","boolean","","","","false","","false","","","","","","",
            "UsePlatformSSLValidator","","","",
            "UserId","User Id","String","","","","false","","false","","","","","","",
            "UserId","","","",
            "Username","Username","String","","","","false","","false","","","","","","",
            "Username","","","",
            "UseSSL","Use SSL","boolean","true","","","false","Authentication","false","","8","1","","","",
            "UseSSL","","","",
            "ValidateStoredProcedureParameters","Validate Stored Procedure Parameters","boolean","True","","","false","","false","","","","","","",
            "ValidateStoredProcedureParameters","","","",
            "WebServerTimeout","Web Server Timeout","int","120","","","false","OAuth","false","","","","","","",
            "WebServerTimeout","","","",
        };

        // After the first build, this return and the cached return above yield the same array
        // reference. A caller can therefore compare results by reference or keep the array across
        // calls without needing to call again.
        return propertyInfo;
    }
}
