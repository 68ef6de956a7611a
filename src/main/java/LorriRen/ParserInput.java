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
     * The first len characters of e, after an XML declaration that names encType (none when
     * encType is empty) and after the DOCTYPE declaration doctype.
     */
    public
    ParserInput ( int len, String encType, String doctype, String e )
    {
        this ( ( encType.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"" + encType + "\"?>" )
               + doctype + e.substring ( 0, len ) );
    }
}
