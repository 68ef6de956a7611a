package LorriRen;

/**
 * Messages for errors that reach the user. The driver ships no translations, so the text is
 * given back as it is.
 */
class Messages
{
  public static String localize(String text)
  {
    // The text comes back unchanged, so null stays null.
    return text;
  }
}
