package LorriRen;

import java.util.ArrayList;
import java.util.List;

/**
 * A constructed element (SEQUENCE, SET) whose value is decoded into elements made by createElement.
 */
abstract class Asn1Constructed extends Asn1Object
{
    List<Asn1Object> elements = new ArrayList<>();

    protected abstract Asn1Object createElement();

    /**
     * Indefinite: loops until two zero bytes sit at offset, and with under two bytes left the next
     * element stays incomplete and stops it. Definite: loops to valueStart + valueLength.
     */
    @Override
    protected int decodeValue(byte[] data, int offset)
    {
        // Elements are added only once decoded whole, so a resumed decode goes on with the next
        // one.
        while (indefinite ? offset + 1 >= data.length || data[offset] != 0 || data[offset + 1] != 0
            : offset < valueStart + valueLength)
        {
            Asn1Object element = createElement();
            int end = element.decode(data, offset);
            if (!element.complete)
            {
                // The incomplete element is dropped. The next call starts a fresh one at this same
                // offset.
                return offset;
            }
            elements.add(element);
            offset = end;
        }
        // Checks the end-of-contents octets, or that a definite value is all there.
        return decodeContent(data, offset);
    }
}
