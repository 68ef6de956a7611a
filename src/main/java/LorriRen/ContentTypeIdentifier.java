/*
 * Reads and writes an OBJECT IDENTIFIER through the JGSS Oid class. Decoding passes the complete
 * element to Oid to get its dotted string, and encoding writes Oid's DER form of that string. Oid
 * errors are rethrown unchecked.
 */
package LorriRen;

import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * The content type of a ContentInfo: an OBJECT IDENTIFIER, kept in dotted form in oid.
 */
class ContentTypeIdentifier extends Asn1Object
{
    String oid;

    public ContentTypeIdentifier()
    {
        tag = 6;
    }

    @Override
    public void encode(DerOutputStream derOutputStream)
    {
        try
        {
            derOutputStream.write(new Oid(oid).getDER());
        }
        catch (GSSException e)
        {
            throw new ComponentRuntimeException(e);
        }
    }

    @Override
    protected int decodeValue(byte[] data, int offset)
    {
        offset = super.decodeValue(data, offset);
        // value is set only once the whole element has been read, so a partial decode leaves oid
        // null.
        if (value != null)
        {
            try
            {
                // valueStart - headerLength steps back to the tag byte, because Oid expects the
                // full DER encoding with its tag and length.
                byte[] der = Arrays.copyOfRange(data, valueStart - headerLength, offset);
                oid = new Oid(der).toString();
            }
            catch (GSSException e)
            {
                throw new ComponentRuntimeException(e);
            }
        }
        return offset;
    }
}
