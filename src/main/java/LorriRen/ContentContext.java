package LorriRen;

/**
 * What ContentInfo hands its content handlers for processing their content; the handlers here only
 * decode the content as an ASN.1 value, so it carries nothing yet.
 */
class ContentContext
{
}
