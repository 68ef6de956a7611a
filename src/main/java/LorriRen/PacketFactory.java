/*
 * Builds server-side protocol packets as byte arrays: OK, error, EOF, auth switch, result-set
 * header, column definitions, prepared-statement replies and row data. It also provides the
 * readers and writers for length-coded numbers and strings. Each body is written into a
 * PacketBuffer and framed by wrapPacket with a 3-byte length and a sequence byte. Helpers that
 * emit several packets increment the sequence byte once per packet and reuse one body buffer,
 * clearing it after each packet. StringWriter is another way to encode row text: it collects the
 * encoded bytes first and then writes them after their length prefix.
 */
package LorriRen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

class PacketFactory
{
  public static int maxPacketSize = 0x400000;
  
  public static byte[] createAuthSwitchRequest(byte sequenceByte, byte[] authenticationData, String plugin)
    throws Exception
  {
    PacketBuffer pw = new PacketBuffer();
    try
    {
      // The body is a 254 marker, the plugin name ending in a zero, the auth data, and a trailing
      // zero byte.
      pw.writeByte(254);
      writeNullTerminatedString(pw, plugin, Charsets.DEFAULT);
      pw.write(authenticationData, 0, authenticationData.length);
      pw.writeByte(0);
      
      return wrapPacket(pw, sequenceByte);
    }
    catch (Exception e)
    {
      // The failure is reported as a new PacketError; the caught exception is not attached to it.
      throw ExceptionUtil.wrap(new PacketError(Messages.localize("Error creating auth switch request packet.")));
    }
  }
  

  public static byte[] createOkPacket(byte sequenceByte, int affectedRows, int insertId, int warningCount, String message, boolean moreResultsFollow, Charset charset)
  {
    PacketBuffer pw = new PacketBuffer();
    try
    {
      // The body starts with a 0 header, then affected rows and insert id as length-coded numbers.
      writeLengthCodedNumber(pw, 0L);
      writeLengthCodedNumber(pw, affectedRows);
      writeLengthCodedNumber(pw, insertId);
      // Bit 8 is added only when more results follow, so the flags are 2 or 10.
      int serverStatusFlags = 2;
      if (moreResultsFollow)
      {
        serverStatusFlags |= 8;
      }
      pw.writeShort(serverStatusFlags);
      pw.writeShort(warningCount);
      if (message == null)
      {
        // A null message gets a summary; 3 rows and 0 warnings give "Records: 3 Warnings: 0".
        message = String.format("Records: %d Warnings: %d", affectedRows, warningCount);
      }
      writeLengthCodedString(pw, message, charset);
      
      return wrapPacket(pw, sequenceByte);
    }
    catch (Exception e) {}
    // On any failure a fixed prebuilt packet is returned instead of throwing, so callers always
    // get bytes.
    return new byte[] { 7, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0 };
  }
  

  public static byte[] createErrorPacket(byte sequenceByte, ErrorInfo errorInfo, Charset charset)
  {
    PacketBuffer pw = new PacketBuffer();
    try
    {
      // A 255 marker starts the error body, followed by the error code, '#', the SQL state and the
      // message.
      pw.writeByte(255);
      pw.writeShort(errorInfo.getErrorCode());
      // '#' precedes the SQL state
      pw.writeByte(35);
      pw.writeString(errorInfo.getSqlState(), charset);
      
      pw.writeString(errorInfo.getMessage(), charset);
      
      return wrapPacket(pw, sequenceByte);
    }
    catch (Exception e) {}
    // As in createOkPacket, a failure returns a fixed packet rather than throwing.
    return new byte[] { 10, 0, 0, 1, -1, 23, 4, 35, 48, 56, 83, 48, 49, 0 };
  }
  

  /**
   * Writes into the caller's buffer, so the multi-packet helpers can pass their shared buffer. The
   * body is a 254 marker, the warning count and the status flags.
   */
  public static byte[] createEofPacket(PacketBuffer pw, byte sequenceByte, int warningCount, int serverStatusFlags, boolean moreResultsFollow)
    throws ProtocolException
  {
    try
    {
      pw.writeByte(254);
      pw.writeShort(warningCount);
      if (moreResultsFollow)
      {
        serverStatusFlags |= 8;
      }
      pw.writeShort(serverStatusFlags);
      
      return wrapPacket(pw, sequenceByte);
    }
    catch (Exception e)
    {
      throw ExceptionUtil.chain(e, new PacketError(Messages.localize("Error creating EOF packet.")));
    }
  }
  
  public static void writeRowData(PacketWriter pw, ResultSetRows rows, int columnTypeHint, Charset charset)
    throws Exception
  {
    // With no StringWriter, text values go through writeLengthCodedString.
    writeRowDataWithWriter(pw, rows, columnTypeHint, charset, null);
  }
  
  public static void writeRowDataWithWriter(PacketWriter pw, ResultSetRows rows, int columnTypeHint, Charset charset, StringWriter sw)
    throws Exception
  {
    // Binary rows get a 0 header, a null bitmap and values from BinaryValueWriter. Text rows get
    // each value length-coded, or a 251 marker for null.
    boolean hasBinaryValues = rows.isBinary();
    byte[] nullMap = null;
    // the binary row null bitmap starts at bit 2
    int offset = 2;
    int columnCount = rows.getColumnCount();
    // Example with 10 columns: (10+7+2)/8 = 2 bytes. Columns 0 to 5 use bits 2 to 7 of byte 0, and
    // columns 6 to 9 use bits 0 to 3 of byte 1.
    int nullPartLength = (columnCount + 7 + offset) / 8;
    if (hasBinaryValues)
    {
      nullMap = new byte[nullPartLength];
      pw.writeByte(0);
      for (int i = 0; i < columnCount; i++)
      {
        Object value = rows.getValue(i);
        if (value == null)
        {
          int bytePos = (i + offset) / 8;
          int bitPos = (i + offset) % 8;
          nullMap[bytePos] = ((byte)(nullMap[bytePos] | 1 << bitPos));
        }
      }
      pw.writeBytes(nullMap);
    }
    for (int i = 0; i < columnCount; i++)
    {
      ColumnDefinition column = rows.getColumn(i);
      if (hasBinaryValues)
      {
        BinaryValueWriter.write(column.getType(), pw, charset, i, rows);
      }
      else if ((columnTypeHint == -1) && (column.getType() == 252))
      {
        byte[] bytes = (byte[]) rows.getValue(i);
        if (bytes != null)
        {
          writeLengthCodedNumber(pw, bytes.length);
          pw.writeBytes(bytes);
        }
        else
        {
          writeNullValue(pw);
        }
      }
      else
      {
        String value = null;
        // If getString throws, value is still null, so finally writes a null marker before the
        // exception propagates.
        try
        {
          value = rows.getString(columnTypeHint, i);
        }
        finally
        {
          if (value == null)
          {
            writeNullValue(pw);
          }
          else
          {
            if (sw != null)
            {
              sw.writeString(pw, value);
            }
            else
            {
              writeLengthCodedString(pw, value, charset);
            }
            
          }
        }
      }
    }
  }
  

  private static void writeNullValue(PacketWriter pw)
    throws IOException
  {
    // 251 is the same marker that readLengthCodedNumber turns into -1.
    pw.writeByte(251);
  }
  
  /**
   * Writes the column count, plus a second number only when fieldFlags has exactly one element;
   * other arrays are ignored. The body goes into the caller's buffer.
   */
  public static byte[] createResultSetHeaderPacket(PacketBuffer pw, byte sequenceByte, int fieldCount, int[] fieldFlags)
    throws ProtocolException
  {
    try
    {
      writeLengthCodedNumber(pw, fieldCount);
      if ((fieldFlags != null) && (fieldFlags.length == 1))
      {
        writeLengthCodedNumber(pw, fieldFlags[0]);
      }
      return wrapPacket(pw, sequenceByte);
    }
    catch (Exception e)
    {
      throw ExceptionUtil.chain(e, new PacketError(Messages.localize("Error creating result set header packet.")));
    }
  }
  
  /**
   * Packets are numbered upward from sequenceByte. For example, a start of 2 with three fields
   * gives field packets 2, 3 and 4 and an EOF at 5, all joined into one array. Each field gets a
   * null name, so its name column is empty.
   */
  public static byte[] createFieldPackets(byte sequenceByte, FieldList fs, boolean moreResultsFollow, Charset charset, int serverStatusFlags)
    throws ProtocolException
  {
    PacketBuffer pw = new PacketBuffer();
    try
    {
      PacketBuffer fieldsWriter = new PacketBuffer();
      
      for (int i = 0; i < fs.size(); i++)
      {
        ColumnDefinition field = fs.get(i);
        pw.writeBytes(createFieldPacket(fieldsWriter, sequenceByte++, field, null, true, charset));
        fieldsWriter.clear();
      }
      pw.writeBytes(
        createEofPacket(fieldsWriter, sequenceByte++, 0, serverStatusFlags, moreResultsFollow));
      
      return pw.toByteArray();
    }
    catch (Exception e)
    {
      throw ExceptionUtil.chain(e, new PacketError(Messages.localize(
        "Error creating field packet.")));
    }
  }
  

  /**
   * Writes "def", then the field name, table, original table, name and original name, with null
   * strings written as empty.
   */
  public static byte[] createFieldPacket(PacketBuffer fieldPacket, byte sequenceByte, ColumnDefinition cd, String fieldName, boolean includeDefaultValues, Charset charset)
    throws ProtocolException
  {
    try
    {
      writeLengthCodedString(fieldPacket, "def", charset);
      writeLengthCodedString(fieldPacket, fieldName != null ? fieldName : "", charset);
      writeLengthCodedString(fieldPacket, cd.getTable() != null ? cd.getTable() : "", charset);
      writeLengthCodedString(fieldPacket, cd.getOriginalTable() != null ? cd.getOriginalTable() : "", charset);
      writeLengthCodedString(fieldPacket, cd.getName() != null ? cd.getName() : "", charset);
      
      writeLengthCodedString(fieldPacket, cd.getOriginalName() != null ? cd.getOriginalName() : "", charset);
      
      // 12 is the count of fixed bytes that follow: 2+4+1+2+1+2.
      fieldPacket.writeByte(12);
      fieldPacket.writeShort(cd.getCharsetIndex());
      fieldPacket.writeInt(cd.getLength());
      
      int type = cd.getType();
      // Type 16 is sent as 3; every other type passes through unchanged.
      if (type == 16)
      {
        type = 3;
      }
      fieldPacket.writeByte(type);
      fieldPacket.writeShort(cd.getFlags());
      fieldPacket.writeByte(cd.getDecimals());
      fieldPacket.writeShort(0);
      if (includeDefaultValues)
      {
        // 1 and 48 together form a length-coded one-byte string holding '0'.
        fieldPacket.writeByte(1);
        fieldPacket.writeByte(48);
      }
      return wrapPacket(fieldPacket, sequenceByte);
    }
    catch (Exception e)
    {
      throw ExceptionUtil.chain(e, new PacketError(Messages.localize("Error creating field packet.")));
    }
  }
  

  public static byte[] createPrepareOkPackets(byte sequenceByte, PreparedStatementInfo psi, boolean moreResultsFollow, Charset charset, int serverStatusFlags)
    throws ProtocolException
  {
    PacketBuffer pw = new PacketBuffer();
    PacketBuffer fieldsPw = new PacketBuffer();
    try
    {
      // The first packet is a 0 marker, statement id, column count, parameter count, a zero byte
      // and a zero short.
      fieldsPw.writeByte(0);
      
      fieldsPw.writeInt(psi.getStatementId());
      fieldsPw.writeShort(psi.getColumnCount());
      fieldsPw.writeShort(psi.getParameterCount());
      fieldsPw.writeByte(0);
      fieldsPw.writeShort(0);
      

      pw.writeBytes(wrapPacket(fieldsPw, sequenceByte++));
      fieldsPw.clear();
    }
    catch (Exception e)
    {
      throw ExceptionUtil.wrap(e);
    }
    try
    {
      // Parameter definitions, then column definitions, each followed by an EOF, and each group
      // only when its count is positive. Example starting at 1 with 2 parameters and 1 column: OK
      // is 1, parameters 2 and 3, EOF 4, column 5, EOF 6.
      if (psi.getParameterCount() > 0)
      {
        for (int i = 0; i < psi.getParameterCount(); i++)
        {
          pw.writeBytes(createFieldPacket(fieldsPw, sequenceByte++, psi.getParameter(i), "", false, charset));
          fieldsPw.clear();
        }
        pw.writeBytes(
          createEofPacket(fieldsPw, sequenceByte++, 0, 0, moreResultsFollow));
        // Cleared so the column loop starts with an empty buffer.
        fieldsPw.clear();
      }
      if (psi.getColumnCount() > 0)
      {
        for (int i = 0; i < psi.getColumnCount(); i++)
        {
          pw.writeBytes(createFieldPacket(fieldsPw, sequenceByte++, psi.getColumn(i), "", false, charset));
          fieldsPw.clear();
        }
        pw.writeBytes(
        
          createEofPacket(fieldsPw, sequenceByte++, 0, 0, moreResultsFollow));
      }
      return pw.toByteArray();
    }
    catch (Exception e)
    {
      throw ExceptionUtil.wrap(e);
    }
  }
  
  public static byte[] wrapPacket(PacketWriter pw, byte sequenceByte)
    throws ProtocolException
  {
    try
    {
      byte[] packetData = pw.toByteArray();
      // Only the low 24 bits of the length go into the header. A 300-byte body gives 2C 01 00,
      // then the sequence byte.
      int packetLength = packetData.length;
      // 3-byte little-endian length followed by the sequence number
      byte[] headerData = new byte[4];
      headerData[0] = ((byte)(packetLength & 0xFF));
      headerData[1] = ((byte)(packetLength >>> 8 & 0xFF));
      headerData[2] = ((byte)(packetLength >>> 16 & 0xFF));
      headerData[3] = sequenceByte;
      
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      try
      {
        baos.write(headerData);
        baos.write(packetData);
      }
      catch (IOException e) {}
      return baos.toByteArray();
    }
    catch (Exception e)
    {
      throw ExceptionUtil.chain(e, new PacketError("Cannot write bytes to the stream."));
    }
  }
  
  public static String readLengthCodedString(PacketReader pr, Charset charset)
    throws Exception
  {
    // A 251 marker reads as -1, which returns null rather than a string.
    int length = (int)readLengthCodedNumber(pr);
    if (length >= 0)
    {
      return pr.readString(length, charset);
    }
    return null;
  }
  
  public static long readLengthCodedNumber(PacketReader pr)
    throws IOException
  {
    int firstByte = pr.readUnsignedByte();
    // A first byte below 251 is the number itself; 251 is SQL NULL, given as -1; 255 gives 0.
    if (firstByte < 251)
    {
      return firstByte;
    }
    if (firstByte == 251)
    {
      return -1L;
    }
    // 252, 253 and 254 introduce a 2-, 3- and 8-byte value read by the PacketReader.
    if (firstByte == 252)
    {
      return pr.readUnsignedShort();
    }
    if (firstByte == 253)
    {
      return pr.readUnsignedInt24();
    }
    if (firstByte == 254) {
      return pr.readLong();
    }
    return 0L;
  }
  
  public static String readNullTerminatedString(PacketReader pr, Charset charset, int terminatorLength)
    throws IOException
  {
    // terminatorLength lets a terminator be several zero bytes wide. Example with 2: the bytes 41
    // 00 00 00 give a text unit 41 00, then 00 00 ends the string. Input that runs out with no
    // terminator returns everything read. A short last unit is kept as text even when it is all
    // zeros.
    ByteArrayOutputStream sb = new ByteArrayOutputStream();
    byte[] unit = new byte[terminatorLength];
    while (pr.hasMore())
    {
      // One unit of terminatorLength bytes: all zeros ends the string, anything else is text.
      int length = 0;
      boolean zero = true;
      while (length < terminatorLength && pr.hasMore())
      {
        unit[length] = (byte)pr.readUnsignedByte();
        zero &= unit[length++] == 0;
      }
      if (zero && length == terminatorLength) {
        break;
      }
      sb.write(unit, 0, length);
    }
    byte[] result = sb.toByteArray();
    return PacketReader.decode(result, 0, result.length, charset);
  }
  

  public static void writeLengthCodedString(PacketWriter pw, String str, Charset charset)
    throws ProtocolException
  {
    try
    {
      // A null string is written as the 251 marker. A null result from encode is raised as a
      // PacketError.
      if (str != null)
      {
        byte[] utf = PacketWriter.encode(str, charset);
        if (utf != null)
        {
          writeLengthCodedNumber(pw, utf.length);
          pw.writeBytes(utf);
        }
        else
        {
          throw ExceptionUtil.wrap(new PacketError("Cannot write bytes to the stream."));
        }
      }
      else
      {
        pw.writeByte(251);
      }
    }
    catch (IOException e)
    {
      throw ExceptionUtil.wrap(e);
    }
  }
  
  public static void writeLengthCodedNumber(PacketWriter pw, long v)
    throws IOException
  {
    // Comparisons are strict, so 65535 uses the 3-byte form. Examples: 250 is one byte, 251 is 252
    // plus two bytes, and 70000 is 253 plus three bytes.
    if (v < 251L)
    {
      pw.writeByte((int)v);
    }
    else if (v < 65535L)
    {
      pw.writeByte(252);
      pw.writeShort((int)v);
    }
    else if (v < 16777215L)
    {
      pw.writeByte(253);
      pw.writeInt24((int)v);
    }
    else
    {
      pw.writeByte(254);
      pw.writeLong(v);
    }
  }
  
  public static void writeNullTerminatedString(PacketWriter pw, String str, Charset charset)
    throws Exception
  {
    // The NUL char is appended before encoding, so the terminator is encoded in the given charset.
    pw.writeString(str + '\000', charset);
  }
  
  public static byte[] getScrambleSeedPart1()
  {
    return randomBytes(8);
  }
  
  public static byte[] getScrambleSeedPart2()
  {
    return randomBytes(12);
  }
  
  public static boolean isCachingSha2Password(String pluginName)
  {
    // equalsIgnoreCase returns false for null, so a null plugin name gives false.
    return "caching_sha2_password".equalsIgnoreCase(pluginName);
  }
  

  // random bytes limited to 1..127 so the seed contains no zero byte
  private static byte[] randomBytes(int length)
  {
    byte[] bytes = ConnectionStringParser.nextBytes(length);
    for (int i = 0; i < bytes.length; i++) {
      // Masking keeps the low 7 bits, and 0 is bumped to 1. For example, 0x80 becomes 1 and 0xFF
      // becomes 0x7F.
      if ((bytes[i] = (byte)(bytes[i] & 0x7F)) == 0) {
        bytes[i] = 1;
      }
    }
    return bytes;
  }
  
  /**
   * The encoder pushes encoded bytes into consume, which appends them to buffer. writeString then
   * writes offset as the length, copies the bytes and resets offset. The buffer is kept and reused
   * for later strings.
   */
  public static class StringWriter
    implements ByteConsumer
  {
    private StringEncoder encoder;
    private byte[] buffer;
    private int offset;
    
    public StringWriter(Charset charset)
    {
      encoder = new StringEncoder(4096, charset, this);
      buffer = null;
    }
    
    public void writeString(PacketWriter pw, String str)
      throws ProtocolException
    {
      try
      {
        if (str != null)
        {
          // An empty string writes a zero length without using the encoder.
          if (str.length() == 0)
          {
            PacketFactory.writeLengthCodedNumber(pw, 0L);
          }
          else
          {
            encoder.write(str);
            encoder.flush();
            PacketFactory.writeLengthCodedNumber(pw, offset);
            pw.write(buffer, 0, offset);
            reset();
          }
        }
        else {
          PacketFactory.writeNullValue(pw);
        }
      }
      catch (Exception e)
      {
        throw ExceptionUtil.wrap(e);
      }
    }
    
    private void reset()
      throws Exception
    {
      offset = 0;
    }
    
    /**
     * The first call allocates exactly length bytes, and later calls grow the buffer to exactly
     * offset+length. For example, holding 10 bytes in a 12-byte buffer and receiving 5 gives a new
     * 15-byte buffer. After reset, a large enough buffer is overwritten from 0.
     */
    @Override
    public void consume(byte[] buffer, int startOffset, int length)
      throws Exception
    {
      if (this.buffer == null)
      {
        this.buffer = new byte[length];
        offset = 0;
      }
      else if (this.buffer.length < length + offset)
      {
        byte[] replacement = new byte[length + offset];
        System.arraycopy(this.buffer, 0, replacement, 0, offset);
        this.buffer = replacement;
      }
      System.arraycopy(buffer, startOffset, this.buffer, offset, length);
      offset += length;
    }
  }
}
