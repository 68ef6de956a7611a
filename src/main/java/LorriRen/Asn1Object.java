package LorriRen;

import java.util.Arrays;

/**
 * One BER/DER element: reads the tag and length header, then hands the value to decodeValue. By
 * default the value is any single element, kept as its tag and content octets.
 */
class Asn1Object
{
    int tag;
    /**
     * Zero until the header is read. A nonzero value tells decode it is resuming, not starting.
     */
    int headerLength;
    // Length of the value; -1 while an indefinite length hasn't reached its end-of-contents octets
    int valueLength;
    boolean indefinite;
    // Bytes of the value that hold content, the end-of-contents octets left out.
    int contentLength;
    // Set once the element is decoded in full: a resumed decode skips a part where it is set and
    // waits for more data where it isn't.
    boolean complete;
    // Takes the value whole without decoding what it holds.
    boolean skipContent;
    /**
     * Null until the whole value is there; holds content octets only.
     */
    byte[] value;
    /**
     * Offset in data just past the header.
     */
    int valueStart;

    /**
     * Decodes from offset and returns where decoding stopped. With too little data it stops early;
     * calling it again with the buffer grown and the returned offset resumes it.
     */
    public int decode(byte[] data, int offset)
    {
        if (headerLength == 0)
        {
            // The tag and the first length byte must both be there.
            if (offset + 1 >= data.length)
            {
                return offset;
            }
            int first = 0xFF & data[offset + 1];
            // High bit clear is the short form with no extra length bytes. Else the low 7 bits
            // count them, and 0x80 gives 0, which is indefinite.
            int count = (first & 0x80) == 0 ? 0 : first & 0x7F;
            // The whole header must be there before any field is set, so a short buffer leaves the
            // element untouched.
            if (offset + 2 + count > data.length)
            {
                return offset;
            }
            tag = 0xFF & data[offset];
            indefinite = first == 0x80;
            // Short form: first is the length itself, 0x05 gives 5. Long form starts at 0 and
            // reads count bytes big-endian: 82 01 2C gives 300.
            valueLength = indefinite ? -1 : count == 0 ? first : 0;
            for (int i = 0; i < count && !indefinite; i++)
            {
                valueLength = (valueLength << 8) | (0xFF & data[offset + 2 + i]);
            }
            headerLength = 2 + count;
            // For an indefinite length this starts at -1 and decodeContent sets it once the end is
            // found.
            contentLength = valueLength;
            valueStart = offset + headerLength;
            offset = valueStart;
        }
        offset = skipContent ? decodeContent(data, offset) : decodeValue(data, offset);
        // An indefinite element stays incomplete until decodeContent has made valueLength
        // non-negative.
        complete = valueLength >= 0 && offset == valueStart + valueLength;
        return offset;
    }

    protected int decodeValue(byte[] data, int offset)
    {
        offset = decodeContent(data, offset);
        // Copies only when the value is whole; with too little data value stays null.
        if (valueLength >= 0 && offset == valueStart + valueLength)
        {
            // contentLength leaves out the end-of-contents octets of an indefinite value.
            value = Arrays.copyOfRange(data, valueStart, valueStart + contentLength);
        }
        return offset;
    }

    /**
     * Takes the rest of the value from offset once all of it is there: up to the end of a definite
     * length, or past the end-of-contents octets of an indefinite one. Else it returns offset.
     */
    protected int decodeContent(byte[] data, int offset)
    {
        if (!indefinite)
        {
            int end = valueStart + valueLength;
            // Returning offset unchanged means more data is needed.
            return end <= data.length ? end : offset;
        }
        int length = Asn1Util.decodeLength(data, offset, -1);
        if (length < 0)
        {
            return offset;
        }
        // Example: value and offset at 10 with 5 content bytes give contentLength 5, valueLength 7
        // and a return of 17.
        contentLength = offset + length - valueStart;
        valueLength = contentLength + 2;
        return offset + length + 2;
    }

    protected int peekByte(byte[] data, int offset)
    {
        return 0xFF & data[offset];
    }

    public void encode(DerOutputStream derOutputStream)
    {
        // Built in a stream of its own, because writeTag wraps everything written so far. The
        // length is always written in definite form.
        DerOutputStream o = new DerOutputStream();
        o.write(value);
        o.writeTag(tag);
        derOutputStream.write(o.toByteArray());
    }
}
