/*
 * Parses a whole string with the JDK's SAX parser, registered as its content, lexical and
 * declaration handler, and passes each callback on as a ParserEvents call, most with a character
 * offset into the text. parse first records where each line starts, so offset() can turn the
 * locator's line and column into an offset. markup() then searches back from there for the item's
 * opening and moves mark, where the next run of text begins. open is a stack of element names for
 * comments; attributes is set only while onStartElement runs. Parse failures come out as
 * ComponentException 101.
 */
package LorriRen;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Hands the parsing on to the JDK's SAX parser and reports what it reads through ParserEvents, as
 * that interface describes.
 */
public class XmlParser extends DefaultHandler2
{
    public
    boolean inInit = false;

    private final
    ParserEvents events;
    private
    boolean namespaceAware = false;
    private
    int mode = 0;
    private
    String encoding = "";
    private
    int encodingMode = 0;
    private
    int bufferSize = 0;

    private
    String text;
    private
    List<Integer> lineStarts;
    private
    Locator locator;
    // Offset just past the last markup reported; a run of text starts there.
    private
    int mark;
    /**
     * Names of the elements open at the current point, innermost on top.
     */
    private
    ArrayDeque<String> open;
    private
    Attributes attributes = null;

    public
    XmlParser ( ParserEvents events, Object owner )
    {
        this.events = events;
    }

    public
    void setNamespaceAware ( boolean namespaceAware )
    {
        this.namespaceAware = namespaceAware;
    }

    public
    void setMode ( int mode )
    {
        this.mode = mode;
    }

    public
    void setEncoding ( String encoding )
    {
        this.encoding = encoding;
    }

    public
    void setEncodingMode ( int encodingMode )
    {
        this.encodingMode = encodingMode;
    }

    public
    void setBufferSize ( int bufferSize )
    {
        this.bufferSize = bufferSize;
    }

    public
    void parse ( ParserInput input )
    {
        text = input.text;
        lineStarts = new ArrayList<> ( List.of ( 0 ) );
        for ( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt ( i );
            // \r\n, \r and \n each end a line, as the parser counts them.
            if ( c == '\n' || ( c == '\r' && ( i + 1 == text.length() || text.charAt ( i + 1 ) != '\n' ) ) )
            {
                // For "a\r\nb" the \r is skipped and the \n adds 3, so the pair ends one line.
                lineStarts.add ( i + 1 );
            }
        }
        // Reset on each parse, so a parser used again starts with no open elements.
        mark = 0;
        open = new ArrayDeque<>();
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware ( namespaceAware );
            // System identifiers have no base to be read or resolved from: they are reported as written.
            factory.setFeature ( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
            factory.setFeature ( "http://xml.org/sax/features/resolve-dtd-uris", false );
            SAXParser sax = factory.newSAXParser();
            // DefaultHandler2 implements both handlers, which bring comment, startEntity,
            // startDTD, elementDecl and attributeDecl.
            sax.setProperty ( "http://xml.org/sax/properties/lexical-handler", this );
            sax.setProperty ( "http://xml.org/sax/properties/declaration-handler", this );
            sax.parse ( new InputSource ( new StringReader ( text ) ), this );
        }
        catch ( SAXException | ParserConfigurationException | IOException ex )
        {
            // Parse, setup and read errors all carry code 101 and the exception's message.
            throw new ComponentException ( 101, ex.getMessage() );
        }
    }

    /**
     * The value of an attribute of the element being reported by onStartElement, null when it has
     * no such attribute.
     */
    public
    String getAttributeValue ( String name )
    {
        if ( attributes == null )
        {
            // Raised with code 102 outside onStartElement, including when called after it returns.
            throw new ComponentException ( 102, "No element is being reported." );
        }
        return attributes.getValue ( name );
    }

    // The locator gives the line and column just past the item being reported.
    private
    int offset()
    {
        return lineStarts.get ( locator.getLineNumber() - 1 ) + locator.getColumnNumber() - 1;
    }

    // Offset where the markup just read, opened by opener, starts.
    private
    int markup ( String opener )
    {
        mark = offset();
        // With "<a>" and the end at 3, the search from 2 finds "<" at 0.
        return text.lastIndexOf ( opener, mark - 1 );
    }

    @Override
    public
    void setDocumentLocator ( Locator locator )
    {
        this.locator = locator;
    }

    @Override
    public
    void startElement ( String uri, String localName, String qName, Attributes atts )
    {
        // Only moves mark past the start tag; the start offset is not used.
        markup ( "<" );
        open.push ( qName );
        attributes = atts;
        // Cleared in finally, so a listener that throws leaves no attributes behind.
        try
        {
            events.onStartElement ( qName, atts.getLength(), uri );
        }
        finally
        {
            attributes = null;
        }
    }

    @Override
    public
    void endElement ( String uri, String localName, String qName )
    {
        // Popped before reporting, so open holds only the enclosing elements.
        open.pop();
        events.onEndElement ( markup ( "<" ), qName );
    }

    @Override
    public
    void characters ( char[] ch, int start, int length )
    {
        // SAX may split one run of text over several calls; each is reported with the same mark,
        // since only markup moves it.
        events.onCharacters ( mark, new String ( ch, start, length ) );
    }

    @Override
    public
    void ignorableWhitespace ( char[] ch, int start, int length )
    {
        events.onText ( new String ( ch, start, length ) );
    }

    @Override
    public
    void processingInstruction ( String target, String data )
    {
        // Target and data are joined by a space: "<?pi x?>" gives "pi x", and empty data gives the
        // target alone.
        events.onProcessingInstruction ( markup ( "<?" ), data.isEmpty() ? target : target + " " + data );
    }

    @Override
    public
    void comment ( char[] ch, int start, int length )
    {
        // peek gives null for a comment outside the root element.
        events.onComment ( markup ( "<!--" ), new String ( ch, start, length ), open.peek() );
    }

    @Override
    public
    void startEntity ( String name )
    {
        // Maps a predefined entity to its character by position, e.g. "lt" at 1 to '<'; any other
        // name gives -1.
        int predefined = List.of ( "amp", "lt", "gt", "quot", "apos" ).indexOf ( name );
        events.onEntityRef ( name, predefined < 0 ? -1 : "&<>\"'".charAt ( predefined ) );
    }

    @Override
    public
    void startDTD ( String name, String publicId, String systemId )
    {
        // The locator stands just past the external identifiers.
        int end = offset();
        // Both identifiers are searched backward from the end, the public one only before the
        // system one.
        int systemAt = ( systemId == null ) ? -1 : text.lastIndexOf ( systemId, end );
        int publicAt = ( publicId == null ) ? -1 : text.lastIndexOf ( publicId, systemAt < 0 ? end : systemAt - 1 );
        events.onDoctype ( name, publicAt, publicId, systemAt, systemId );
    }

    @Override
    public
    void elementDecl ( String name, String model )
    {
        int start = markup ( "<!ELEMENT" );
        // 9 is the length of "<!ELEMENT"; the name is found after it, and the offset moves past
        // it.
        int content = text.indexOf ( name, start + 9 ) + name.length();
        // Whitespace is skipped, so content is where the content model starts.
        while ( Character.isWhitespace ( text.charAt ( content ) ) )
        {
            content++;
        }
        // EMPTY gives 0, ANY 1, a model with #PCDATA 2, and any other model 3.
        int value = model.equals ( "EMPTY" ) ? 0 : model.equals ( "ANY" ) ? 1 : model.contains ( "#PCDATA" ) ? 2 : 3;
        events.onElementDecl ( name, value, model, mark - start, text.substring ( start, mark ), start, content );
    }

    @Override
    public
    void attributeDecl ( String eName, String aName, String type, String mode, String value )
    {
        // Arrays.asList because List.of can't hold null: no mode gives 0, #IMPLIED 1, #REQUIRED 2,
        // #FIXED 3. A type not in the list, such as an enumeration, gives -1.
        events.onAttributeList ( eName + " " + aName, Arrays.asList ( null, "#IMPLIED", "#REQUIRED", "#FIXED" ).indexOf ( mode ),
                                 value, List.of ( "CDATA", "ID", "IDREF", "IDREFS", "ENTITY", "ENTITIES", "NMTOKEN", "NMTOKENS" ).indexOf ( type ),
                                 type, null );
    }

    @Override
    public
    void unparsedEntityDecl ( String name, String publicId, String systemId, String notationName ) throws SAXException
    {
        // The listener may set error[0] to refuse the entity; parse reports that as
        // ComponentException 101.
        boolean[] error = { false };
        events.onBinaryData ( null, systemId, name, notationName, error );
        if ( error[0] )
        {
            throw new SAXException ( "The listener refused the unparsed entity " + name + "." );
        }
    }
}
