package LorriRen;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Fixed, so the result does not vary with the JVM's default charset.
 */
class Charsets
{
  // Names, plugin names and messages go out in UTF-8 unless the connection says otherwise.
  public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
