package LorriRen;

/**
 * What an XmlParser reports as it reads a document, in document order. Offsets count characters
 * in the text that was fed, from 0; -1 stands for a value the document doesn't give.
 */
public interface ParserEvents
{
    /**
     * Character data of an element, with entities replaced; a run of text may come in pieces.
     * startIndex: offset where the run of text starts. data: the characters.
     */
    void onCharacters ( int startIndex, String data );

    /**
     * An element's start tag; its attributes are read with XmlParser.getAttributeValue during this
     * event. name: the element's name. attributeCount: the number of its attributes. namespaceUri:
     * its namespace URI, empty unless the parser is namespace aware.
     */
    void onStartElement ( String name, int attributeCount, String namespaceUri );

    /**
     * An element's end. startIndex: offset of its end tag (of the tag itself for an empty element).
     * data: the element's name.
     */
    void onEndElement ( int startIndex, String data );

    /**
     * startIndex: offset of the "&lt;?". data: the target, then a space and the instruction's data
     * when it has any.
     */
    void onProcessingInstruction ( int startIndex, String data );

    /**
     * An entity reference, before the text it stands for is reported. entityName: the entity's
     * name. entityCode: the character it stands for when it is one of the five predefined entities
     * (amp, lt, gt, quot, apos), else -1.
     */
    void onEntityRef ( String entityName, int entityCode );

    /**
     * startIndex: offset of the "&lt;!--". data: the comment's text. parentElement: the name of the
     * element that holds the comment, null outside the root element.
     */
    void onComment ( int startIndex, String data, String parentElement );

    /**
     * One attribute declared in an ATTLIST, one event an attribute. elementAndAttributeName: the
     * element's and the attribute's name, joined by a space. defaultKind: how the value is given: 0
     * by a plain default, 1 #IMPLIED, 2 #REQUIRED, 3 #FIXED. attValue: the default value, null when
     * none. attTypeIndex: the type's place in CDATA, ID, IDREF, IDREFS, ENTITY, ENTITIES, NMTOKEN,
     * NMTOKENS, counted from 0, -1 for an enumeration or notation. attType: the type as declared.
     * constants: null, as the declaration has nothing more to give.
     */
    void onAttributeList ( String elementAndAttributeName, int defaultKind,
                           String attValue, int attTypeIndex, String attType, int[] constants );

    /**
     * The DOCTYPE declaration. name: the root element's name. publicId and systemId: the external
     * identifiers, null when absent; publicIdOffset and systemIdOffset: their offsets.
     */
    void onDoctype ( String name, int publicIdOffset, String publicId, int systemIdOffset, String systemId );

    /**
     * An ELEMENT declaration. name: the element's name. contentKind: its content: 0 EMPTY, 1 ANY, 2
     * mixed (#PCDATA), 3 child elements only. contentModel: the content model as the parser gives
     * it, blanks dropped. length: the declaration's length. declaration: the declaration as written.
     * startIndex: its offset. contentIndex: offset of the content model.
     */
    void onElementDecl ( String name, int contentKind, String contentModel, int length, String declaration, int startIndex, int contentIndex );

    /**
     * An unparsed (binary) entity's declaration; the parser doesn't read the entity, so data is
     * null. systemId: its system identifier. entityName: its name. notationName: its
     * notation's name. error: set error[0] to stop the parse with a ComponentException.
     */
    void onBinaryData ( byte[] data,
                        String systemId, String entityName, String notationName,
                        boolean[] error );

    /**
     * Whitespace between child elements of an element that the DTD declares to hold elements only.
     */
    void onText ( String data );
}
