package LorriRen;

import java.nio.charset.Charset;

/**
 * Writes one value of a binary-protocol row in the form its MySQL column type takes. SQL NULL
 * writes nothing here: the row's null bitmap carries it.
 */
class BinaryValueWriter
{
  public static void write(int type, PacketWriter pw, Charset charset, int index, ResultSetRows rows)
    throws Exception
  {
    Object value = rows.getValue(index);
    if (value == null)
    {
      return;
    }
    switch (type)
    {
      case 1: // TINY
        pw.writeByte(((Number) value).intValue());
        break;
      case 2: // SHORT
      case 13: // YEAR
        pw.writeShort(((Number) value).intValue());
        break;
      case 3: // LONG
      case 9: // INT24
      case 16: // BIT, which the column definition reports as LONG
        pw.writeInt(((Number) value).intValue());
        break;
      case 8: // LONGLONG
        pw.writeLong(((Number) value).longValue());
        break;
      case 4: // FLOAT
        pw.writeInt(Float.floatToIntBits(((Number) value).floatValue()));
        break;
      case 5: // DOUBLE
        pw.writeLong(Double.doubleToLongBits(((Number) value).doubleValue()));
        break;
      default:
        // Strings, decimals and everything else go as length-coded strings; bytes as they are.
        if (value instanceof byte[])
        {
          byte[] bytes = (byte[]) value;
          PacketFactory.writeLengthCodedNumber(pw, bytes.length);
          pw.writeBytes(bytes);
        }
        else
        {
          PacketFactory.writeLengthCodedString(pw, value.toString(), charset);
        }
    }
  }
}
