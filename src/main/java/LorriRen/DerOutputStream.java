package LorriRen;

import java.io.ByteArrayOutputStream;

/**
 * Collects DER encodings; writeTag wraps everything written so far in a tag and its length.
 */
class DerOutputStream
{
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(byte[] bytes)
    {
        out.writeBytes(bytes);
    }

    public void writeTag(int tag)
    {
        // Everything written so far becomes the content, so the parts must be written before the
        // tag that wraps them.
        byte[] content = out.toByteArray();
        out.reset();
        // The tag is one byte; write keeps its low 8 bits.
        out.write(tag);
        int length = content.length;
        if (length < 128)
        {
            out.write(length);
        }
        else
        {
            // Long form: the count of length octets, then the length big-endian
            int count = (39 - Integer.numberOfLeadingZeros(length)) / 8;
            // Example: 300 has 23 leading zero bits, so (39 - 23) / 8 = 2 and the length writes 82
            // 01 2C.
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--)
            {
                out.write(length >>> (8 * i));
            }
        }
        out.writeBytes(content);
    }

    public byte[] toByteArray()
    {
        return out.toByteArray();
    }
}
