package LorriRen;

/**
 * Content of type data (1.2.840.113549.1.7.1): an OCTET STRING.
 */
class DataHandler extends OctetStringHandler
{
    /**
     * Sets nothing itself, and context is not used.
     */
    public DataHandler(ContentContext context)
    {
    }
}
