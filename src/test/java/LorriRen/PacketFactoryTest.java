/*
 * Compares every PacketFactory writer and reader with packets assembled by hand from the helpers
 * at the end of the class. Covers OK, error, EOF, auth switch and prepare-OK packets, column and
 * row packets in text and binary form, length-coded numbers and strings, and null-terminated
 * strings.
 */
package LorriRen;

import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

// Each expected packet is laid out here by hand: 3-byte little-endian length, sequence byte, payload.
class PacketFactoryTest {

	static final ColumnDefinition ID = new ColumnDefinition("t", "t0", "id", "id0", 3, 63, 11, 0x1003, 0);
	static final ColumnDefinition NAME = new ColumnDefinition("t", "t0", "name", "name0", 253, 33, 80, 0, 0);
	static final ColumnDefinition SCORE = new ColumnDefinition("t", "t0", "score", "score0", 5, 63, 22, 0, 31);

	@Test
	void okPacketCarriesCountsStatusAndSummary() {
		// Payload: 0, then 3 and 7 as one-byte length-coded numbers, two status bytes, two warning
		// bytes and the length-coded summary.
		assertArrayEquals(packet(1, b(0, 3, 7, 0x0A, 0, 1, 0), lc("Records: 3 Warnings: 1")),
				PacketFactory.createOkPacket((byte) 1, 3, 7, 1, null, true, UTF_8));
	}

	@Test
	void errPacketCarriesCodeStateAndMessage() {
		// 1064 little-endian is 0x28 0x04 (4 * 256 + 40), then '#', the five-character SQL state
		// and the message running to the end.
		assertArrayEquals(packet(2, b(0xFF, 0x28, 0x04, '#'), "42000", "bad syntax"),
				PacketFactory.createErrorPacket((byte) 2, new ErrorInfo(1064, "42000", "bad syntax"), UTF_8));
	}

	@Test
	void eofPacketAddsMoreResultsFlag() throws Exception {
		// Warnings 1 in two bytes, then status 2 with the more-results bit 8 set, giving 0x0A.
		assertArrayEquals(packet(5, b(0xFE, 1, 0, 0x0A, 0)), PacketFactory.createEofPacket(new PacketBuffer(), (byte) 5, 1, 2, true));
	}

	@Test
	void authSwitchRequestNamesPluginThenData() throws Exception {
		// 0xFE, the plugin name ended by 0, the data, then a closing 0.
		assertArrayEquals(packet(2, b(0xFE), "caching_sha2_password", b(0, 1, 2, 3, 0)),
				PacketFactory.createAuthSwitchRequest((byte) 2, b(1, 2, 3), "caching_sha2_password"));
	}

	@Test
	void resultSetIsHeaderColumnsEofAndRows() throws Exception {
		ColumnDefinition[] cols = { ID, NAME, SCORE };
		assertArrayEquals(packet(1, b(3)), PacketFactory.createResultSetHeaderPacket(new PacketBuffer(), (byte) 1, 3, null));
		// Columns take sequence numbers 2 to 4 after the header's 1 and the closing EOF takes 5;
		// each expected column ends with a length-coded default of "0".
		assertArrayEquals(cat(column(2, "", ID, true), column(3, "", NAME, true), column(4, "", SCORE, true), packet(5, b(0xFE, 0, 0, 0, 0))),
				PacketFactory.createFieldPackets((byte) 2, new FieldList(cols), false, UTF_8, 0));

		PacketBuffer pw = new PacketBuffer();
		PacketFactory.writeRowData(pw, new ResultSetRows(false, cols, 7, null, 2.5), 0, UTF_8);
		// Text rows length-code each value's string form; null becomes the single byte 0xFB.
		assertArrayEquals(cat(lc("7"), b(0xFB), lc("2.5")), pw.toByteArray());
		// 0xFB reads back as SQL NULL.
		PacketReader text = new PacketReader(pw.toByteArray());
		assertEquals("7", PacketFactory.readLengthCodedString(text, UTF_8));
		assertNull(PacketFactory.readLengthCodedString(text, UTF_8));
		assertEquals("2.5", PacketFactory.readLengthCodedString(text, UTF_8));

		// Binary row: 0 header, null bitmap with NULL column 1 at bit 1 + 2, then LONG 7 and DOUBLE 2.5, both little-endian.
		pw.clear();
		PacketFactory.writeRowData(pw, new ResultSetRows(true, cols, 7, null, 2.5), 0, UTF_8);
		// The bitmap has (3 + 7 + 2) / 8 = 1 byte; 2.5 as a double is 0x4004000000000000, written
		// low byte first.
		assertArrayEquals(b(0, 0x08, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0x40), pw.toByteArray());

		// DATE, DATETIME, TIME and TIMESTAMP in their binary forms: a length byte, then the fields that are not zero.
		pw.clear();
		ColumnDefinition[] times = { column(10), column(12), column(11), column(7) };
		PacketFactory.writeRowData(pw, new ResultSetRows(true, times, Date.valueOf("2024-03-05"), Timestamp.valueOf("2024-03-05 13:07:09"),
				Time.valueOf("13:07:09"), Timestamp.valueOf("2024-03-05 13:07:09.00025")), 0, UTF_8);
		// 2024 is 0xE8 0x07; DATE takes length 4, DATETIME 7, TIME 8 with a sign byte and four day
		// bytes, TIMESTAMP 11 ending in 250 microseconds as 0xFA 0 0 0.
		assertArrayEquals(b(0, 0, 4, 0xE8, 7, 3, 5, 7, 0xE8, 7, 3, 5, 13, 7, 9, 8, 0, 0, 0, 0, 0, 13, 7, 9,
				11, 0xE8, 7, 3, 5, 13, 7, 9, 0xFA, 0, 0, 0), pw.toByteArray());

		// Hint -1 sends a BLOB column's bytes as they are.
		pw.clear();
		ColumnDefinition blob = new ColumnDefinition("t", "t0", "b", "b0", 252, 63, 100, 0, 0);
		PacketFactory.writeRowData(pw, new ResultSetRows(false, new ColumnDefinition[] { blob }, (Object) b(9, 8)), -1, UTF_8);
		assertArrayEquals(b(2, 9, 8), pw.toByteArray());
	}

	@Test
	void stringWriterEncodesLongValuesInChunksAndIsReusable() throws Exception {
		String longValue = "é".repeat(3000);
		ResultSetRows row = new ResultSetRows(false, new ColumnDefinition[] { NAME, NAME }, longValue, "");
		PacketBuffer plain = new PacketBuffer();
		PacketFactory.writeRowData(plain, row, 0, UTF_8);
		// 3000 two-byte characters make 6000 bytes, 0x1770, so the length needs the 0xFC marker
		// and two bytes.
		assertArrayEquals(b(0xFC, 0x70, 0x17), java.util.Arrays.copyOf(plain.toByteArray(), 3));

		PacketBuffer chunked = new PacketBuffer();
		PacketFactory.StringWriter sw = new PacketFactory.StringWriter(UTF_8);
		PacketFactory.writeRowDataWithWriter(chunked, row, 0, UTF_8, sw);
		PacketFactory.writeRowDataWithWriter(chunked, row, 0, UTF_8, sw);
		// The same StringWriter used twice gives the plain output twice, so it carries nothing
		// from one call to the next.
		assertArrayEquals(cat(plain.toByteArray(), plain.toByteArray()), chunked.toByteArray());
	}

	@Test
	void prepareOkIsStatusThenParameterAndColumnBlocks() throws Exception {
		PreparedStatementInfo psi = new PreparedStatementInfo(9, new ColumnDefinition[] { NAME }, new ColumnDefinition[] { ID, SCORE });
		byte[] eof = b(0xFE, 0, 0, 0, 0);
		// Status 0, statement id 9 in four bytes, column count 2, parameter count 1, a filler and
		// two warning bytes; the parameter block comes first, and each block ends with its own
		// EOF.
		assertArrayEquals(cat(packet(1, b(0, 9, 0, 0, 0, 2, 0, 1, 0, 0, 0, 0)), column(2, "", NAME, false), packet(3, eof),
				column(4, "", ID, false), column(5, "", SCORE, false), packet(6, eof)),
				PacketFactory.createPrepareOkPackets((byte) 1, psi, false, UTF_8, 0));
	}

	@Test
	void lengthCodedNumbersRoundTripAtEachSizeBoundary() throws Exception {
		long[] values = { 250, 251, 65534, 65535, 16777214, 16777215, 1L << 40 };
		// 250 fits one byte; 251 to 65534 take 0xFC plus two bytes; 65535 to 16777214 take 0xFD
		// plus three; from 16777215 on, 0xFE plus eight.
		int[] sizes = { 1, 3, 3, 4, 4, 9, 9 };
		PacketBuffer pw = new PacketBuffer();
		for (int i = 0; i < values.length; i++) {
			pw.clear();
			PacketFactory.writeLengthCodedNumber(pw, values[i]);
			assertEquals(sizes[i], pw.toByteArray().length, "size of " + values[i]);
			assertEquals(values[i], PacketFactory.readLengthCodedNumber(new PacketReader(pw.toByteArray())));
		}
		pw.clear();
		PacketFactory.writeLengthCodedString(pw, "héllo", UTF_8);
		assertEquals("héllo", PacketFactory.readLengthCodedString(new PacketReader(pw.toByteArray()), UTF_8));
		// A length past the packet's end is an I/O error, not a short string.
		assertThrows(IOException.class, () -> PacketFactory.readLengthCodedString(new PacketReader(b(5, 'a')), UTF_8));
	}

	@Test
	void nullTerminatedStringsStopAtTheirTerminator() throws Exception {
		PacketReader pr = new PacketReader(cat("AB".getBytes(UTF_16BE), b(0, 0, 'x')));
		// With unit size 2 the terminator is read as a whole 0 0 pair and consumed, leaving 'x'
		// next.
		assertEquals("AB", PacketFactory.readNullTerminatedString(pr, UTF_16BE, 2));
		assertEquals('x', pr.readUnsignedByte());
		// With unit 1 the first zero ends the string.
		assertEquals("ab", PacketFactory.readNullTerminatedString(new PacketReader(cat("ab", b(0, 'c'))), UTF_8, 1));
		// Two-byte units: a zero byte inside a character is text.
		assertEquals("\u4E00", PacketFactory.readNullTerminatedString(new PacketReader(b(0x4E, 0, 0, 0)), UTF_16BE, 2));
		// Little-endian AB is A 0 B 0, so only the aligned 0 0 pair at offset 4 ends it.
		assertEquals("AB", PacketFactory.readNullTerminatedString(new PacketReader(b('A', 0, 'B', 0, 0, 0)), UTF_16LE, 2));
	}

	// A column definition: "def", schema, table, original table, name, original name, then 0x0C and the fixed fields.
	static byte[] column(int seq, String schema, ColumnDefinition c, boolean defaults) {
		// Charset takes two bytes and length four, low byte first; two zero filler bytes follow
		// the decimals.
		int cs = c.getCharsetIndex(), len = c.getLength(), flags = c.getFlags();
		return packet(seq, lc("def"), lc(schema), lc(c.getTable()), lc(c.getOriginalTable()), lc(c.getName()), lc(c.getOriginalName()),
				b(0x0C, cs, cs >> 8, len, len >> 8, len >> 16, len >> 24, c.getType(), flags, flags >> 8, c.getDecimals(), 0, 0),
				defaults ? b(1, '0') : b());
	}

	static ColumnDefinition column(int type) {
		return new ColumnDefinition("t", "t0", "c", "c0", type, 63, 0, 0, 0);
	}

	static byte[] packet(int seq, Object... parts) {
		byte[] payload = cat(parts);
		// A 300-byte payload gets the header 0x2C 0x01 0x00, then the sequence byte.
		return cat(b(payload.length, payload.length >> 8, payload.length >> 16, seq), payload);
	}

	static byte[] lc(String s) {
		return cat(b(s.getBytes(UTF_8).length), s);
	}

	static byte[] cat(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Strings are added as UTF-8 bytes; anything else must be a byte[].
		for (Object p : parts) out.writeBytes(p instanceof String ? ((String) p).getBytes(UTF_8) : (byte[]) p);
		return out.toByteArray();
	}

	static byte[] b(int... values) {
		byte[] bytes = new byte[values.length];
		// Keeps the low 8 bits, so 0xFF and -1 give the same byte.
		for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
		return bytes;
	}
}
