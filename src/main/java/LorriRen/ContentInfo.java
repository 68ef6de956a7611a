/*
 * Encodes and incrementally decodes a DER SEQUENCE holding a content-type object identifier and an
 * optional explicitly tagged [0] content. Decoding can stop partway and resume on a later call,
 * because contentTypeInfo and content keep their own completion state and contentHandler is reused
 * once it has been chosen from the identifier. The ContentContext given at construction is passed
 * on to the handlers that take one. Encoding writes the identifier and, when present, the content,
 * then tags the result.
 */
package LorriRen;

class ContentInfo extends Asn1Object
{
    ContentTypeIdentifier contentTypeInfo = new ContentTypeIdentifier();
    /**
     * Context-specific constructed tag 0xA0; decodeValue decides whether it is present.
     */
    ExplicitContent content = new ExplicitContent(0xA0);
    /**
     * Null until decodeValue maps the content type to a handler, then kept so that a resumed
     * decode uses the same handler.
     */
    Asn1Object contentHandler = null;
    /**
     * Null after the no-argument constructor, in which case the handlers that take a context
     * receive null.
     */
    private ContentContext context;

    public ContentInfo()
    {
        tag = 48;
    }

    public ContentInfo(ContentContext contentContext)
    {
        context = contentContext;
        tag = 48;
    }

    @Override
    public void encode(DerOutputStream derOutputStream) throws ComponentException
    {
        // Children go into a separate stream first; writeTag is applied to that stream before its
        // bytes are copied to the caller's stream.
        DerOutputStream o = new DerOutputStream();
        contentTypeInfo.encode(o);
        if (content.isPresent())
        {
            content.encode(o);
        }
        o.writeTag(tag);
        derOutputStream.write(o.toByteArray());
    }

    @Override
    protected int decodeValue(byte[] data, int offset)
    {
        // Returning early while the identifier is incomplete leaves offset at a point where the
        // next call can continue.
        if (!contentTypeInfo.complete)
        {
            offset = contentTypeInfo.decode(data, offset);
            if (!contentTypeInfo.complete)
            {
                return offset;
            }
        }
        // Bytes taken by the identifier element, compared below against valueLength to tell
        // whether anything follows it.
        int consumed = contentTypeInfo.headerLength + contentTypeInfo.valueLength;
        if (indefinite)
        {
            // Testing for end-of-contents needs two bytes, so with fewer the method returns and
            // waits for more data.
            if (offset + 1 >= data.length)
            {
                return offset;
            }
            // End-of-contents octets mean the optional content is absent
            if (contentHandler == null && peekByte(data, offset) == 0 && peekByte(data, offset + 1) == 0)
            {
                content.setPresent(false);
            }
        }
        else
        {
            // In definite form the content is absent when the identifier fills the whole value,
            // e.g. valueLength 11 with a 2-byte header and a 9-byte identifier.
            if (consumed >= valueLength)
            {
                content.setPresent(false);
            }
        }
        if (content.isPresent())
        {

            if (contentHandler == null)
            {
                // Each known identifier string selects its own handler class, and only some of
                // those handlers receive the context.
                if (contentTypeInfo.oid.equals("1.2.840.113549.1.7.3"))
                {
                    contentHandler = new EnvelopedDataHandler(context);
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.7.2"))
                {
                    contentHandler = new SignedDataHandler(context);
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.7.1"))
                {
                    contentHandler = new DataHandler(context);
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.9.16.1.9"))
                {
                    contentHandler = new CompressedDataHandler(context);
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.9.16.1.2"))
                {
                    contentHandler = new AuthenticatedDataHandler(context);
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.7.6"))
                {
                    contentHandler = new EncryptedDataHandler();
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.9.16.1.4"))
                {
                    contentHandler = new TstInfoHandler();
                }
                else if (contentTypeInfo.oid.equals("1.3.6.1.5.5.7.12.3"))
                {
                    contentHandler = new OctetStringHandler();
                }
                else if (contentTypeInfo.oid.equals("1.2.840.113549.1.9.16.1.23"))
                {
                    contentHandler = new AuthDataHandler(context);
                }
                else
                {
                    // Any other identifier fails the decode with error code 224, and the
                    // identifier is included in the message.
                    throw new ComponentException(224, "Unrecognized Content-Type object identifier " + contentTypeInfo.oid);
                }
            }

            if (!content.complete)
            {
                // The content element decodes through the chosen handler and, like the identifier,
                // may stop partway.
                offset = content.decode(data, offset, contentHandler);
                if (!content.complete)
                {
                    return offset;
                }
            }
        }
        // Absent or fully decoded content falls back to the generic content decoder.
        if (!content.isPresent() || content.complete)
        {
            offset = decodeContent(data, offset);
        }
        return offset;
    }
}
