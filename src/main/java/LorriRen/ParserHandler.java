package LorriRen;

/**
 * Wraps an XmlParser and forwards each event to an optional listener; with no listener events are
 * dropped.
 */
public class ParserHandler implements ParserEvents
{
    private
    XmlParser parser = null;
    private
    ParserListener handler = null;

    public
    ParserHandler()
    {
        this ( null );
    }

    public
    ParserHandler ( ParserListener handler )
    {
        this ( handler, null );
    }

    public
    ParserHandler ( ParserListener handler, Object owner )
    {
        this.handler = handler;

        try
        {
            // Without an owner the handler itself is passed as owner.
            parser = new XmlParser ( this, ( null == owner ) ? this : owner );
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

        // Throws NullPointerException if the parser constructor itself failed.
        parser.inInit = false;
    }

    public
    void feed ( String data )
    {
        try
        {
            // Checked parse errors are rethrown unchecked so callers need no throws clause.
            parser.parse( new ParserInput ( data ) );
        }
        catch ( ComponentException ex )
        {
            throw new ComponentRuntimeException ( ex );
        }
    }

    public
    void feedDeclaration ( int len, String encType, String doctype,
                           String e )
    {
        try
        {
            parser.parse( new ParserInput ( len, encType, doctype, e ) );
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
        if ( handler != null )
        {
            handler.onCharacters ( startIndex, data );
        }
    }

    @Override
    public
    void onStartElement ( String version, int standalone, String eventType )
    {
        if ( handler != null )
        {
            handler.onStartElement ( version, standalone, eventType );
        }
    }

    @Override
    public
    void onEndElement ( int startIndex, String data )
    {
        if ( handler != null )
        {
            handler.onEndElement ( startIndex, data );
        }
    }

    @Override
    public
    void onProcessingInstruction ( int startIndex, String data )
    {
        if ( handler != null )
        {
            handler.onProcessingInstruction ( startIndex, data );
        }
    }

    @Override
    public
    void onEntityRef ( String entityEncoding, int entityCode )
    {
        if ( handler != null )
        {
            handler.onEntityRef ( entityEncoding, entityCode );
        }
    }

    @Override
    public
    void onComment ( int startIndex, String data, String attr )
    {
        if ( handler != null )
        {
            handler.onComment ( startIndex, data, attr );
        }
    }

    @Override
    public
    void onAttributeList ( String attConstants, int attValueIndex,
                           String attValue, int attTypeIndex, String attType, int[] constants )
    {
        if ( handler != null )
        {
            handler.onAttributeList ( attConstants, attValueIndex, attValue, attTypeIndex, attType, constants );
        }
    }

    @Override
    public
    void onDoctype ( String name, int index1, String publicId, int index2, String systemId )
    {
        if ( handler != null )
        {
            handler.onDoctype ( name, index1, publicId, index2, systemId );
        }
    }

    @Override
    public
    void onElementDecl ( String name, int value, String encoding, int length, String tag, int startIndex, int contentIndex )
    {
        if ( handler != null )
        {
            handler.onElementDecl ( name, value, encoding, length, tag, startIndex, contentIndex );
        }
    }

    @Override
    public
    void onBinaryData ( byte[] data,
                        String rsapath, String encryptionAlgorithm, String hashingAlgorithm,
                        boolean[] error )
    {
        if ( handler != null )
        {
            handler.onBinaryData ( data, rsapath, encryptionAlgorithm, hashingAlgorithm, error );
        }
    }

    @Override
    public
    void onText ( String data )
    {
        if ( handler != null )
        {
            handler.onText ( data );
        }
    }
}
