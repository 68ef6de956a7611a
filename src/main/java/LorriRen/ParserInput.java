package LorriRen;

/**
 * A document to parse, held as text.
 */
public class ParserInput
{
    final String text;

    public
    ParserInput ( String data )
    {
        text = data;
    }

    /**
     * The first len characters of document, after an XML declaration that names encoding (none when
     * encoding is empty) and after the DOCTYPE declaration doctype.
     */
    public
    ParserInput ( int len, String encoding, String doctype, String document )
    {
        // Offsets the parser reports count from the start of this whole text, the declaration and
        // DOCTYPE included.
        this ( ( encoding.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>" )
               + doctype + document.substring ( 0, len ) );
    }
}
