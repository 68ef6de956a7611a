/*
 * Bridges an XmlParser to an optional ParserListener. The constructor creates the parser with this
 * object as its event sink and, unless an owner is given, as its owner too, then configures it
 * while the parser's inInit flag is set. feed and feedDeclaration each wrap their input in a
 * ParserInput and run parse, turning a ComponentException into a ComponentRuntimeException, as
 * getAttribute also does. Every event callback passes its arguments unchanged to the listener and
 * does nothing when no listener was given.
 */
package LorriRen;

public class ParserHandler implements ParserEvents
{
    /**
     * Created once in the constructor and used by every feed and attribute call.
     */
    private
    XmlParser parser = null;
    /**
     * May be null, in which case every event is dropped.
     */
    private
    ParserListener listener = null;

    public
    ParserHandler()
    {
        // The no-argument and one-argument constructors both end in the three-argument one, with
        // null for each missing value.
        this ( null );
    }

    public
    ParserHandler ( ParserListener listener )
    {
        this ( listener, null );
    }

    public
    ParserHandler ( ParserListener listener, Object owner )
    {
        this.listener = listener;

        try
        {
            parser = new XmlParser ( this, ( null == owner ) ? this : owner );
            // inInit stays true only while the setters below run and is cleared after the try
            // block.
            parser.inInit = true;
            parser.setNamespaceAware ( false );
            parser.setMode ( 0 );
            parser.setEncoding ( "" );
            parser.setEncodingMode ( 0 );
            parser.setBufferSize ( 60 );
        }
        catch ( ComponentException ex )
        {
        }

        parser.inInit = false;
    }

    public
    void feed ( String data )
    {
        try
        {
            // Each call parses the given string as one input, and the same parser instance handles
            // every call.
            parser.parse( new ParserInput ( data ) );
        }
        catch ( ComponentException ex )
        {
            throw new ComponentRuntimeException ( ex );
        }
    }

    public
    void feedDeclaration ( int len, String encoding, String doctype,
                           String document )
    {
        try
        {
            // The declaration form carries a length, an encoding, a doctype and the document text
            // in a single ParserInput.
            parser.parse( new ParserInput ( len, encoding, doctype, document ) );
        }
        catch ( ComponentException ex )
        {
            throw new ComponentRuntimeException ( ex );
        }
    }

    public
    String getAttribute ( String name )
    {
        try
        {
            // The value comes from the parser's state at the moment of the call.
            return parser.getAttributeValue ( name );
        }
        catch ( ComponentException ex )
        {
            throw new ComponentRuntimeException ( ex );
        }
    }

    @Override
    public
    void onCharacters ( int startIndex, String data )
    {
        if ( listener != null )
        {
            listener.onCharacters ( startIndex, data );
        }
    }

    @Override
    public
    void onStartElement ( String name, int attributeCount, String namespaceUri )
    {
        if ( listener != null )
        {
            listener.onStartElement ( name, attributeCount, namespaceUri );
        }
    }

    @Override
    public
    void onEndElement ( int startIndex, String data )
    {
        if ( listener != null )
        {
            listener.onEndElement ( startIndex, data );
        }
    }

    @Override
    public
    void onProcessingInstruction ( int startIndex, String data )
    {
        if ( listener != null )
        {
            listener.onProcessingInstruction ( startIndex, data );
        }
    }

    @Override
    public
    void onEntityRef ( String entityName, int entityCode )
    {
        if ( listener != null )
        {
            listener.onEntityRef ( entityName, entityCode );
        }
    }

    @Override
    public
    void onComment ( int startIndex, String data, String parentElement )
    {
        if ( listener != null )
        {
            listener.onComment ( startIndex, data, parentElement );
        }
    }

    /**
     * The constants array is handed over by reference, not copied.
     */
    @Override
    public
    void onAttributeList ( String elementAndAttributeName, int defaultKind,
                           String attValue, int attTypeIndex, String attType, int[] constants )
    {
        if ( listener != null )
        {
            listener.onAttributeList ( elementAndAttributeName, defaultKind, attValue, attTypeIndex, attType, constants );
        }
    }

    @Override
    public
    void onDoctype ( String name, int publicIdOffset, String publicId, int systemIdOffset, String systemId )
    {
        if ( listener != null )
        {
            listener.onDoctype ( name, publicIdOffset, publicId, systemIdOffset, systemId );
        }
    }

    @Override
    public
    void onElementDecl ( String name, int contentKind, String contentModel, int length, String declaration, int startIndex, int contentIndex )
    {
        if ( listener != null )
        {
            listener.onElementDecl ( name, contentKind, contentModel, length, declaration, startIndex, contentIndex );
        }
    }

    @Override
    public
    void onBinaryData ( byte[] data,
                        String systemId, String entityName, String notationName,
                        boolean[] error )
    {
        if ( listener != null )
        {
            listener.onBinaryData ( data, systemId, entityName, notationName, error );
        }
    }

    @Override
    public
    void onText ( String data )
    {
        if ( listener != null )
        {
            listener.onText ( data );
        }
    }
}
