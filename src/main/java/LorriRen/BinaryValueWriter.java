package LorriRen;

import java.nio.charset.Charset;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.LocalTime;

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
        // For numeric types value must be a Number; anything else fails the cast.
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
        // Sent as the 4-byte IEEE bits: 1.5f becomes 0x3FC00000.
        pw.writeInt(Float.floatToIntBits(((Number) value).floatValue()));
        break;
      case 5: // DOUBLE
        pw.writeLong(Double.doubleToLongBits(((Number) value).doubleValue()));
        break;
      case 7: // TIMESTAMP
      case 10: // DATE
      case 12: // DATETIME
      {
        // Length 4 is the date alone, 7 adds the time of day and 11 the microseconds.
        LocalDateTime dateTime = value instanceof Timestamp ? ((Timestamp) value).toLocalDateTime()
          : ((java.sql.Date) value).toLocalDate().atStartOfDay();
        // Nanoseconds below a microsecond are dropped: 1500 ns writes 1.
        int micros = dateTime.getNano() / 1000;
        // The shortest length that loses nothing. Midnight with no fraction gives 4, 10:30:00
        // gives 7, and any microseconds give 11, even at midnight. A DATE always gives 4.
        int length = micros != 0 ? 11 : dateTime.toLocalTime().toSecondOfDay() != 0 ? 7 : 4;
        pw.writeByte(length);
        pw.writeShort(dateTime.getYear());
        pw.writeByte(dateTime.getMonthValue());
        pw.writeByte(dateTime.getDayOfMonth());
        // rest is 0, 3 or 7 and picks how much of the time of day follows.
        writeTimeOfDay(pw, dateTime.toLocalTime(), micros, length - 4);
        break;
      }
      case 11: // TIME
      {
        // Length 0 is midnight, 8 is sign, days and the time of day, 12 adds the microseconds.
        LocalTime time = ((Time) value).toLocalTime();
        // Time holds milliseconds, so micros are whole thousands: 12345 ms writes 345000. floorMod
        // keeps it from going negative before 1970.
        int micros = (int) Math.floorMod(((Time) value).getTime(), 1000L) * 1000;
        int length = micros != 0 ? 12 : time.toSecondOfDay() != 0 ? 8 : 0;
        pw.writeByte(length);
        if (length > 0)
        {
          // Sign 0 is positive. The day count is always 0, since the time comes from a LocalTime.
          pw.writeByte(0);
          pw.writeInt(0);
        }
        // Minus 5 takes off the sign and days: 8 gives 3, 12 gives 7, and 0 gives -5, which writes
        // nothing.
        writeTimeOfDay(pw, time, micros, length - 5);
        break;
      }
      default:
        // Strings, decimals and everything else go as length-coded strings; bytes as they are.
        if (value instanceof byte[])
        {
          byte[] bytes = (byte[]) value;
          // The length prefix, then the bytes with no charset conversion.
          PacketFactory.writeLengthCodedNumber(pw, bytes.length);
          pw.writeBytes(bytes);
        }
        else
        {
          PacketFactory.writeLengthCodedString(pw, value.toString(), charset);
        }
    }
  }

  // What is left of the length after the date, or the sign and days: 3 bytes for the hour, minute
  // and second, 4 more for the microseconds.
  private static void writeTimeOfDay(PacketWriter pw, LocalTime time, int micros, int rest)
  {
    // A rest below 3 writes nothing.
    if (rest >= 3)
    {
      pw.writeByte(time.getHour());
      pw.writeByte(time.getMinute());
      pw.writeByte(time.getSecond());
    }
    if (rest >= 7)
    {
      pw.writeInt(micros);
    }
  }
}
