package LorriRen;

/**
 * Length rules shared by the ASN.1 classes.
 */
class Asn1Util
{
    /**
     * Length of the content that starts at offset: the given length when it is definite (not
     * negative), else the bytes up to the end-of-contents octets, or -1 while those aren't there.
     */
    static int decodeLength(byte[] data, int offset, int length)
    {
        // A definite length passes through as given.
        if (length >= 0)
        {
            return length;
        }
        int position = offset;
        // Steps element by element, so zero bytes inside an element's value are not mistaken for
        // the end.
        while (position + 1 < data.length)
        {
            if (data[position] == 0 && data[position + 1] == 0)
            {
                return position - offset;
            }
            Asn1Object element = new Asn1Object();
            // A nested indefinite element is measured the same way, through its own decode.
            position = element.decode(data, position);
            if (!element.complete)
            {
                return -1;
            }
        }
        // Fewer than two bytes are left, so the end can't be seen yet.
        return -1;
    }
}
