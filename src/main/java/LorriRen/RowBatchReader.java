/*
 * Walks a flat array of property strings as rows of 19 values. nextBatch moves one row ahead and
 * returns false when the array is null or no row start remains. getColumn reads by index within
 * the current row.
 */
package LorriRen;

public class RowBatchReader
{
  private String[] values;
  private int offset;
  
  public RowBatchReader(PropertyMetadataSource props)
  {
    values = props.getProperties();
    // each row spans 19 values; start one row before the first
    offset = -19;
  }
  
  public boolean nextBatch()
  {
    if (values == null) {
      return false;
    }
    int newOffset = offset + 19;
    // Only the row's start index is checked, so a partial last row is entered; 20 values allow
    // rows at 0 and 19.
    if (newOffset >= values.length) {
      return false;
    }
    offset = newOffset;
    return true;
  }
  
  public boolean readFlag()
  {
    try {
      // Column 8 is parsed as a boolean with a default of true, and any failure also gives true.
      return ConfigUtil.parseBoolean(getColumn(8), true);
    }
    catch (Exception e) {}
    
    return true;
  }
  
  public String getColumn(int idx)
  {
    // Indexes outside 0 to 18 give null. Call only after nextBatch has returned true; before that,
    // offset is -19.
    if ((-1 >= idx) || (idx >= 19)) {
      return null;
    }
    return values[(offset + idx)];
  }
}
