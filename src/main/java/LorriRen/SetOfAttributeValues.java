/*
 * Encodes and decodes a DER SET OF whose elements must all be AttributeValue objects. When the
 * base decoder reports skipContent, decode keeps a copy of the set's tag and length octets in
 * lengthBytes, taken only the first time.
 */
package LorriRen;

class SetOfAttributeValues extends Asn1Constructed
{
    /**
     * Null until the first skipped decode; after that it holds only the raw tag and length octets.
     */
    byte[] lengthBytes = null;

    public SetOfAttributeValues()
    {
        tag = 49;
    }

    @Override
    public int decode(byte[] data, int offset) throws ComponentException
    {
        int result = super.decode(data, offset);
        if (skipContent && lengthBytes == null)
        {
            // Long form example: a length byte of 0x82 gives count 2 + 2 = 4, which copies the
            // tag, 0x82 and two length octets.
            int lengthByte = 0xFF & data[offset + 1];
            if ((lengthByte & 0x80) > 0)
            {
                // Long form: tag byte, length byte and the following length octets
                int count = 2 + (lengthByte & ~0x80);
                lengthBytes = new byte[count];
                for (int i = 0; i < lengthBytes.length; i++)
                {
                    lengthBytes[i] = data[offset + i];
                }
            }
            else
            {
                // Short form: the tag byte and the single length byte.
                lengthBytes = new byte[] { data[offset], data[offset + 1] };
            }
        }
        return result;
    }

    @Override
    public void encode(DerOutputStream derOutputStream) throws ComponentException
    {
        DerOutputStream out = new DerOutputStream();
        // Any element that is not an AttributeValue stops encoding with error code 222.
        for (int i = 0; i < elements.size(); i++)
        {
            if (!(elements.get(i) instanceof AttributeValue))
            {
                throw new ComponentException(222, "Type validation error in SetOfAttributeValues.");
            }
            ((AttributeValue)elements.get(i)).encode(out);
        }
        out.writeTag(tag);
        derOutputStream.write(out.toByteArray());
    }

    @Override
    protected int decodeValue(byte[] data, int offset)
    {
        // contentLength is set from the length octets before the base class decodes the value.
        contentLength = Asn1Util.decodeLength(data, offset, valueLength);
        return super.decodeValue(data, offset);
    }

    @Override
    protected Asn1Object createElement()
    {
        // Each call returns a new AttributeValue, the element type that encode requires.
        return new AttributeValue();
    }
}
