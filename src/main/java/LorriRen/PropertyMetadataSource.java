package LorriRen;

/**
 * A flat table of connection-property metadata, 19 values per property.
 */
public interface PropertyMetadataSource
{
  /**
   * The array's length is a multiple of 19, one block per property.
   */
  String[] getProperties();
}
