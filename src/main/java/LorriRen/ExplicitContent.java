/*
 * Wraps inner content in an explicit context tag and hands that content to a handler the caller
 * supplies. Decoding feeds the handler until it is complete, then reads the wrapper's own content.
 * Encoding wraps the handler's encoding in this tag.
 */
package LorriRen;

/**
 * An explicit context tag ([0] in ContentInfo) around the content, which a handler decodes.
 */
class ExplicitContent extends Asn1Object
{
    Asn1Object handler;
    private boolean present = true;

    public ExplicitContent(int tag)
    {
        this.tag = tag;
    }

    public boolean isPresent()
    {
        return present;
    }

    public void setPresent(boolean present)
    {
        this.present = present;
    }

    /**
     * The handler must be set before decoding, because decodeValue reads it.
     */
    public int decode(byte[] data, int offset, Asn1Object contentHandler)
    {
        handler = contentHandler;
        return decode(data, offset);
    }

    @Override
    protected int decodeValue(byte[] data, int offset)
    {
        // The handler may need more input. If it is still incomplete, the offset it reached is
        // returned so that decoding can resume there.
        if (!handler.complete)
        {
            offset = handler.decode(data, offset);
            if (!handler.complete)
            {
                return offset;
            }
        }
        return decodeContent(data, offset);
    }

    @Override
    public void encode(DerOutputStream derOutputStream)
    {
        DerOutputStream o = new DerOutputStream();
        handler.encode(o);
        // The tag is written after the content, so it wraps the handler's bytes, as in DerWriter.
        o.writeTag(tag);
        derOutputStream.write(o.toByteArray());
    }
}
