/*
 * Processes GSS tokens held as byte arrays: unwrapToken looks at the first byte and, for 0x60
 * tokens, at the seal-algorithm bytes 15..16, then hands off to unwrapSpnego, verifyMic or
 * wrapToken, each of which checks the incoming token and builds a reply token. Checksums come from
 * a chain of helpers: computeChecksumKey prepends CKSUM_TRAILER, computeChecksum joins the pieces,
 * deriveSignKey keys hmacMd5 through a label and truncatedHash, and the first 8 bytes become the
 * checksum. Sequence blocks pass through encryptSeq and decryptSeq, which key RC4 with a two-step
 * hmacMd5 of the session key and a checksum. parseApReq instead drives ServiceConfig lookups and
 * returns the key and numbers they report.
 */
package LorriRen;

import java.io.IOException;

public final class KerberosGssToken {
    /**
     * Eight zero bytes fed ahead of the data into the hmacMd5Context checksums in verifyMic.
     */
    private 
	static final byte[] NULL_BYTES8 = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
    private 
	static final byte[] KERBEROS_OID = new byte[] { 6, 9, 42, -122, 72, -122, -9, 18, 1, 2, 2 };
    /**
     * Indexed by 8 - totalLen % 8, which always falls in 1..8, so the null entry at index 0 is
     * never selected; entry n has n bytes, e.g. totalLen 12 selects entry 4.
     */
    private static 
	final byte[][] PADDINGS = new byte[][] { null, new byte[] { 1 }, new byte[] { 2, 2 }, 
												new byte[] { 3, 3, 3 },
												new byte[] { 4, 4, 4, 4 }, 
												new byte[] { 5, 5, 5, 5, 5 }, 
												new byte[] { 6, 6, 6, 6, 6, 6 }, 
												new byte[] { 7, 7, 7, 7, 7, 7, 7 },
												new byte[] { 8, 8, 8, 8, 8, 8, 8, 8 } };
    private static final 
	byte[] KRB5_GSSTOKEN_ID = new byte[] { 2, 1 };
    private static final byte[] SEAL_ALG_NONE = new byte[] { 0, 0 };
    private static final byte[] SEAL_ALG_RC4  = new byte[] { 17, 0 };
    private static final byte[] CHECKSUM_ALG_HMAC = new byte[] { -1, -1 };
    private static final byte[] CHECKSUM_ALG_NONE = new byte[] { 0, 0 };
    private static final byte[] SEAL_TRAILER = new byte[] { -1, -1 };
    /**
     * Prepended by computeChecksumKey to every checksum input, ahead of the caller's prefix.
     */
    private static final byte[] CKSUM_TRAILER = new byte[] { 2, 1, 17, 0, -1, -1, -1, -1 };
    /**
     * Four bytes written after the confounder or timestamp and before any payload in both kinds of
     * built token; its length counts toward the padding and length fields.
     */
    private static final byte[] SGN_SEQ_LENGTH = new byte[] { 1, 0, 0, 0 };
	
	public static
	byte[] unwrapToken ( byte[] bytes, byte[] payload, byte[] sessionKey, ServiceConfig serviceConfig,
						 String service ) throws Exception
	{
		// A first byte of 5 goes to unwrapSpnego, which then checks the leading short against
		// 0x0504.
		if ( bytes [ 0 ] == 5 )
		{
			return unwrapSpnego ( bytes, serviceConfig, service );
		}
		
		// For 0x60 tokens, the seal-algorithm pair at bytes 15..16 picks the path: SEAL_ALG_NONE
		// verifies a MIC and SEAL_ALG_RC4 goes to wrapToken.
		if ( bytes [ 0 ] == 96 )
		{
			if ( bytes [ 15 ] == SEAL_ALG_NONE [ 0 ] && bytes [ 16 ] == SEAL_ALG_NONE [ 1 ] )
			{
				return verifyMic ( bytes, payload, sessionKey );
			}

			if ( bytes [ 15 ] == SEAL_ALG_RC4 [ 0 ] && bytes [ 16 ] == SEAL_ALG_RC4 [ 1 ] )
			{
				return wrapToken ( bytes, payload, sessionKey );
			}
		}
		
		// An unrecognised first byte or seal pair ends here with an empty array, not an exception.
		return new byte [ 0 ];
	}
	
	/**
	 * Returns the session key from the Base64SubKey entry, with the key type and sequence number
	 * parsed from ServiceConfig; rpcEndpoint, tcpSettings and kerberosOptions pass through
	 * unchanged, and the input bytes serve only to build a lookup key.
	 */
	public static
	ApReqResult parseApReq ( byte[] bytes, ServiceConfig serviceConfig,
			 				 String rpcEndpoint, int tcpSettings,
			 				 KerberosOptions kerberosOptions ) throws Exception
	{
		PacketReader reader = new ByteArrayPacketReader ( bytes );
		
		reader.readByte();
		
		// The second byte is a length: below 128 the start is fixed at 15, otherwise its low four
		// bits are added, e.g. 0x82 gives 15 + 2 = 17.
		int len = reader.readByte();
		
		int startPos = len < 128 ? 15 : 15 + ( len & 0x0F );
		
		byte[] rspBytes = copyBytes ( bytes, startPos, bytes.length - startPos );
		
		try 
		{
			// The remaining bytes are hex-encoded into the lookup key, and a
			// ComponentRuntimeException from the lookup is rethrown through ExceptionUtil.wrap.
			String apRep = "ParseAPRep=" + ConfigUtil.bytesToHex ( rspBytes );

			serviceConfig.get ( apRep );
		}
		catch ( ComponentRuntimeException ex )
		{
			throw ExceptionUtil.wrap ( ex );
		}
		
		String gssSubKey  = serviceConfig.get ( "Base64SubKey" );
		byte[] sessionKey = ConfigUtil.base64Decode ( gssSubKey );
		
		int keyType = 	ConfigUtil.parseInt ( serviceConfig.get ( "APEType" ), 0 );
		int sequence = 	ConfigUtil.parseInt ( serviceConfig.get ( "ApReqSequenceNumber" ), 0 );
		
		return new ApReqResult ( keyType, sessionKey, sequence, rpcEndpoint, 
								 tcpSettings, kerberosOptions );
	}
	
	/**
	 * Rebuilds the token as a 16-byte header followed by the input data between its 16-byte header
	 * and its trailing checksum, the UTF-8 service name, and a new checksum obtained from
	 * ServiceConfig.
	 */
	private static
	byte[] unwrapSpnego ( byte[] bytes, ServiceConfig serviceConfig, String service ) throws Exception
	{
        try
        {        
    		PacketReader  inReader = new ByteArrayPacketReader ( bytes );
        	
        	// The header must read 0x0504 with flag bit 0x02 clear; anything else is rejected as
        	// an unsupported token type.
        	int idValue 	= inReader.readShort();
        	int constFlags 	= inReader.readByte();
        	int flags		= ( constFlags & 0x0002 ) == 0x0002 ? 1 : 0;
        	int plainTokenId = 0x0504;
            
    		if ( idValue != plainTokenId || flags != 0 )
    		{
    			throw ExceptionUtil.wrap ( new GssException ( "Unsupported GSS Token Type : [" + idValue + "]" ) );
    		}
    		
    		// Only the checksum length is kept from the rest of the header; the two reads around
    		// it just move the reader forward.
    		inReader.readByte();
    		int checkSumLen =  inReader.readShort();
    		inReader.readShort();
    		
    		// The data sits between the 16-byte header and the trailing checksum, e.g. a 60-byte
    		// token with a 12-byte checksum leaves 32 bytes.
    		int usedLen = bytes.length - 16 - checkSumLen;
    		
    		ByteArrayPacketWriter writer = new ByteArrayPacketWriter();
    		
    		writer.writeBytes ( bytes, 16, usedLen );
        	
    		// A null or empty service adds no bytes.
    		byte[] serviceName = new byte[0];

    		if ( service != null && service.length() > 0  )
    		{
    			serviceName = ConfigUtil.getBytes ( service, "utf-8" );
    		}
        	
            writer.writeBytes ( serviceName );
    		int totallen = usedLen + serviceName.length;
        	
            // A single timestamp is used both in the header hashed for the checksum and in the
            // header of the returned token.
            long now = System.currentTimeMillis();

            // This provisional header is appended after the data and the name, so the checksum
            // request covers data, name and header in that order.
            writer.writeShort ( idValue );
    		writer.writeByte ( 0 );
    		writer.writeByte ( 0xFF );
    		writer.writeInt ( 0 );

            writer.writeLong ( now );
    		
    		byte[] workingBuffer =  writer.toByteArray();
    		
    		// The whole working buffer is Base64-encoded into the ServiceConfig key, and the value
    		// returned is decoded into the checksum bytes.
    		String gssCalcChecksum = "GSSCalcChecksum=24," + ConfigUtil.bytesToString ( Base64Codec.encode ( workingBuffer, false ), "utf-8" );
    		byte[] bytesCheckSum   = ConfigUtil.decodeBytes ( serviceConfig.get ( gssCalcChecksum ) );
    		
    		// Rebuild the token with the header carrying the checksum length
    		writer.reset();
            writer.writeShort ( idValue );
    		writer.writeByte ( 0 );
    		writer.writeByte ( 0xFF );
            writer.writeShort ( bytesCheckSum.length );
            writer.writeShort ( 0 );
    		writer.writeLong ( now );
    		
    		// Copying only totallen bytes drops the provisional header from the end of
    		// workingBuffer.
    		writer.writeBytes ( workingBuffer, 0, totallen );        	
    		writer.writeBytes ( bytesCheckSum );
    		
            return writer.toByteArray();
        }
		catch ( IOException ex  )
		{
			throw  ExceptionUtil.wrap ( ex );
		}
	}

	/**
	 * Validates the header bytes and checksum of a 0x60 token, then builds a new token with a
	 * random confounder, the optional payload and fresh checksums under the same session key.
	 */
	private static 
	byte[] verifyMic ( byte[] bytes, byte[] payload, byte[] sessionKey ) throws Exception
	{
		// The second byte must equal the remaining length, so only tokens whose total length fits
		// in this single byte pass.
		if ( bytes [ 1 ] != bytes.length - 2  )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI: Incorrect GSS Mechanism token data length : " + ( bytes.length - 2 ) ) );
		}

		if (bytes [ 0 ] != 0x60 )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI: Incorrect token identifiers : " + bytes [ 0 ] ) );
		}

		if (bytes [ 13 ] != KRB5_GSSTOKEN_ID [0]  || bytes [ 14 ] != KRB5_GSSTOKEN_ID [1] )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI: Unsupported GSS token type : [" + bytes [ 13 ] + "][" + bytes [ 14 ] + "]" ) );
		}

		if (bytes [ 15 ] != SEAL_ALG_NONE [0]  || bytes [ 16 ] != SEAL_ALG_NONE [1] )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI: Unsupported checksum algorithm : [" + bytes [ 15 ] + "][" + bytes [ 16 ] + "]" ) );
		}

		int sealmode = 0;

		// HMAC checksum bytes select mode 0 and all-zero bytes select mode 1; any other value
		// keeps the initial 0.
		if (  bytes[17] == CHECKSUM_ALG_HMAC [0]  && bytes[18] == CHECKSUM_ALG_HMAC [1] )
		{
			sealmode = 0;
		}
		else if (  bytes[17] == CHECKSUM_ALG_NONE [0]  && bytes[18] == CHECKSUM_ALG_NONE [1] )
		{
			sealmode = 1;
		}

		// One context serves every checksum below, and setKey switches its key between stages.
		HmacMd5Context hmacMd5 = new HmacMd5Context ();
		
		hmacMd5.setAlgorithm ( 0 );
		hmacMd5.setKeyUsage ( 2 );
		hmacMd5.setKey ( sessionKey );
		// Hashes bytes 29..36 before bytes 21..28; GssBuf then has its bytes 4..7 zeroed and later
		// feeds the final token checksum.
		hmacMd5.update ( new byte []{ bytes [ 29 ],  bytes [ 30 ],  bytes [ 31 ],  bytes [ 32 ],  bytes [ 33 ],  bytes [ 34 ],  bytes [ 35 ],  bytes [ 36 ] } );
		hmacMd5.update ( bytes, 21, 8 );
		hmacMd5.finish ();
		byte [] GssBuf = hmacMd5.getChecksum ();

		GssBuf[ 4 ]  = 0;
		GssBuf[ 5 ]  = 0;
		GssBuf[ 6 ]  = 0;
		GssBuf[ 7 ]  = 0;		

		int copyStartPos =  0;
		// Length of the data that follows the 37-byte header.
		int copyLen      = 	bytes.length - 37;

		byte [] signedBytes;
		
		// Mode 1 replaces the data with a checksum keyed by the modified key over NULL_BYTES8 and
		// the data, while mode 0 signs the data bytes themselves from offset 37.
		if (sealmode != 0)
		{
			// Sealing key: session key with every byte XOR 0xF0
			byte [] seedKey = new byte [sessionKey.length];
			
			for ( int i = 0; i < sessionKey.length; i++ )
			{
				seedKey[i] = (byte)( sessionKey[i] ^ 0xF0 );
			}

			hmacMd5.setKey ( seedKey );
			hmacMd5.update ( NULL_BYTES8 );

			byte [] sealedData = new byte [bytes.length - 37];
			System.arraycopy ( bytes, 37, sealedData, 0, sealedData.length );

			hmacMd5.update ( sealedData, 0, sealedData.length );
			hmacMd5.finish ();

			signedBytes = hmacMd5.getChecksum ();
		}
		else
		{
			signedBytes = bytes;
			copyStartPos = 37;
		}

		ByteArrayPacketWriter  writer = new ByteArrayPacketWriter();
		
		writer.writeBytes( KRB5_GSSTOKEN_ID );
		writer.writeBytes( SEAL_ALG_NONE );
		writer.writeBytes( CHECKSUM_ALG_HMAC );
		writer.writeBytes( SEAL_TRAILER );
		writer.writeBytes ( signedBytes, copyStartPos, copyLen );
		
		// The signed input is the 8 header constant bytes followed by the data, and it is digested
		// before the keyed checksum is taken.
		byte [] signData = writer.toByteArray ();
		byte [] msDigest = md5Digest ( signData, 0, signData.length );
		
		hmacMd5.setKey ( sessionKey );
		hmacMd5.update ( NULL_BYTES8 );
		hmacMd5.update ( msDigest, 0, msDigest.length );
		hmacMd5.finalizeChecksum ();
		
		byte [] verifyBytes = hmacMd5.getChecksum ();

		// Only four bytes are compared: the token's bytes 29..32 against bytes 8..11 of the
		// computed checksum.
		if ( PacketReader.readInt ( bytes, 29 ) != PacketReader.readInt ( verifyBytes, 8 ) )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI : CheckSum check error." ) );
		}
		
		// make Mic
		ByteArrayPacketWriter micWriter = new ByteArrayPacketWriter();
		
		micWriter.writeBytes ( KRB5_GSSTOKEN_ID );
		micWriter.writeBytes ( SEAL_ALG_NONE );
		micWriter.writeBytes ( CHECKSUM_ALG_HMAC );
		micWriter.writeBytes ( SEAL_TRAILER );

		// Eight fresh random bytes, so each call produces a different token.
		byte [] confounder = ConnectionStringParser.nextBytes ( 8 );

		micWriter.writeBytes ( confounder  );
		micWriter.writeBytes ( SGN_SEQ_LENGTH );
		
		// Starts at 12 for the confounder and SGN_SEQ_LENGTH; with no payload, 12 % 8 = 4 selects
		// PADDINGS[4], which brings this tail to 16 bytes.
		int totalLen = confounder.length + SGN_SEQ_LENGTH.length;

		if ( payload != null && payload.length != 0 )
		{
			micWriter.writeBytes ( payload );
			totalLen += payload.length;
		}

		micWriter.writeBytes ( PADDINGS [ 8 - totalLen % 8 ] );

		byte [] micData = micWriter.toByteArray ();
		byte [] micDigest = md5Digest ( micData, 0, micData.length );

		hmacMd5.update ( micDigest, 0, micDigest.length );
		hmacMd5.finalizeChecksum ();
		
		// Bytes 8..15 of this checksum go into the token as its second 8-byte checksum field.
		byte [] sgnChecksum = copyBytes ( hmacMd5.getChecksum (), 8, 8 );
		
		// GssBuf from the incoming token is hashed last, and the resulting checksum is written
		// right after the header constants.
		hmacMd5.update ( GssBuf, 0, GssBuf.length );
		hmacMd5.finalizeChecksum ();
		
		ByteArrayPacketWriter tokenWriter = new ByteArrayPacketWriter();
		
		tokenWriter.writeByte ( 0x60 );
		// Every byte of micData appears again in the token, so the extra 27 covers only the OID
		// and the two checksum fields.
		tokenWriter.writeByte ( 27 + micData.length );
		tokenWriter.writeBytes ( KERBEROS_OID );
		tokenWriter.writeBytes ( KRB5_GSSTOKEN_ID );
		tokenWriter.writeBytes ( SEAL_ALG_NONE );
		tokenWriter.writeBytes ( CHECKSUM_ALG_HMAC );
		tokenWriter.writeBytes ( SEAL_TRAILER );
		tokenWriter.writeBytes ( hmacMd5.getChecksum () );
		tokenWriter.writeBytes ( sgnChecksum );
		tokenWriter.writeBytes ( confounder ); 
		tokenWriter.writeBytes ( SGN_SEQ_LENGTH ); 

		if ( payload != null && payload.length != 0 )
		{
			tokenWriter.writeBytes ( payload );
		}

		tokenWriter.writeBytes ( PADDINGS [ 8 - totalLen  % 8 ] );
		
		return tokenWriter.toByteArray();
	}
	
	/**
	 * Checks the checksum and sequence number of an RC4-sealed token, then builds a reply token
	 * with the current time in the confounder position, the optional payload and one padding byte.
	 */
	private static 
	byte[] wrapToken ( byte[] bytes, byte[] payload, byte[] sessionKey ) throws Exception
	{
		PacketReader  reader = new ByteArrayPacketReader ( bytes );
		
		// After the first byte, the reads skip 20 bytes and leave the reader at offset 21 for the
		// sequence, checksum and confounder blocks.
		byte [] header = reader.readBytes ( 1 );
		
		reader.readBytes ( 1 );
		reader.readBytes ( 11 );
		reader.readBytes ( 2 );
		reader.readBytes ( 2 );
		reader.readBytes ( 2 );
		reader.readBytes ( 2 );

		byte [] packet_no = reader.readBytes ( 8 );
		byte [] checkSum  = reader.readBytes ( 8 );
		byte [] confounder = reader.readBytes ( 8 );

		// 45 is the 21 bytes skipped plus the three 8-byte blocks read above; everything after
		// that is the data.
		byte [] encryptedData = reader.readBytes ( bytes.length - 45 );

		verifyChecksumAndSeq ( confounder, encryptedData, 0, encryptedData.length, 
								null, packet_no, checkSum, sessionKey );
		
		// Decrypts the sequence block with a key derived from the received checksum; bytes 4..7
		// are then zeroed before the block is encrypted again under the new checksum.
		byte [] seqNumber = encryptSeq ( checkSum, packet_no, sessionKey  );

		seqNumber[ 4 ] = 0;
		seqNumber[ 5 ] = 0;
		seqNumber[ 6 ] = 0;
		seqNumber[ 7 ] = 0;

		// The current time, as 8 bytes, is the prefix of the new checksum and is written in the
		// confounder position.
		byte [] bufTime = ByteConverter.longToBytes ( System.currentTimeMillis(), 8 );

		// Without a payload the shared SGN_SEQ_LENGTH array is used as it is; with one, a new
		// array holds SGN_SEQ_LENGTH followed by the payload.
		byte [] trailerWithString = SGN_SEQ_LENGTH;
		int trailerLength = SGN_SEQ_LENGTH.length;

		if ( payload != null && payload.length != 0 )
		{
			trailerWithString = new byte [trailerLength + payload.length];
			System.arraycopy ( SGN_SEQ_LENGTH, 0, trailerWithString, 0, trailerLength );
			System.arraycopy ( payload, 0, trailerWithString, trailerLength, payload.length );
		}

		byte [] checksumKey = computeChecksumKey ( bufTime, trailerWithString, 0, trailerWithString.length, 
													PADDINGS[1], sessionKey );

		byte [] packetWithMac = decryptSeq ( checksumKey, seqNumber, sessionKey );
		
		// 48 before the payload: 4 for SGN_SEQ_LENGTH, 1 for the single PADDINGS[1] byte written
		// last, and 43 for the fields before them.
		int totalLength = 43 + SGN_SEQ_LENGTH.length + 1;

		if ( payload != null && payload.length != 0 )
		{
			totalLength += payload.length;
		}

		PacketWriter writer = new ByteArrayPacketWriter();

		writer.writeBytes ( header );
		writer.writeByte ( totalLength );
		writer.writeBytes ( KERBEROS_OID );
		writer.writeBytes ( KRB5_GSSTOKEN_ID );
		writer.writeBytes ( SEAL_ALG_RC4 );
		writer.writeBytes ( CHECKSUM_ALG_HMAC );
		writer.writeBytes ( SEAL_TRAILER );
		writer.writeBytes ( packetWithMac );
		writer.writeBytes ( checksumKey );
		writer.writeBytes ( bufTime );
		writer.writeBytes ( SGN_SEQ_LENGTH );

		if ( payload != null && payload.length != 0 )
		{
			writer.writeBytes ( payload );
		}

		writer.writeBytes ( PADDINGS[1] );
		
		return writer.toByteArray();
	}

	/**
	 * Throws unless the first four bytes of the recomputed checksum equal those of checkSumIn and
	 * bytes 4..7 of the decrypted sequence block are all 0xFF.
	 */
	private static
	void verifyChecksumAndSeq ( byte[] confounder, byte[] section1, 
									int offset, int length, byte[] section2,
									byte[] seqNumber, byte[] checkSumIn,
									byte[] key) throws Exception
	{
		byte [] checksum = computeChecksumKey ( confounder, section1, offset, length, section2, key );

		if ( PacketReader.readInt ( checksum, 0 ) != PacketReader.readInt ( checkSumIn, 0 ) )
		{
			throw ExceptionUtil.wrap ( new GssException ( "GSSAPI : CheckSum check error." ) );
		}

		byte [] outputBytes = encryptSeq ( checkSumIn, seqNumber, key );

		if ( outputBytes[4] == -1 && outputBytes[5] == -1 && outputBytes[6] == -1 && outputBytes[7] == -1 )
		{
			return;
		}

		throw ExceptionUtil.wrap ( new GssException ( "GSSAPI : Sequence number check error." ) );
	}

	private static byte[] copyBytes ( byte[] bytes, int startPos, int len )
	{
        byte[] destData = new byte[len];
        
        System.arraycopy(bytes, startPos, destData, 0, len);
        
        return destData;
	}
	
	/**
	 * With no prefix, the shared CKSUM_TRAILER array itself is passed on as the prefix; otherwise
	 * a new array holds CKSUM_TRAILER and then the prefix, e.g. an 8-byte confounder gives 16
	 * bytes.
	 */
	private static 
	byte[] computeChecksumKey ( byte[] prefix, byte[] data, int offset, int len, 
								byte[] suffix, byte[] key ) throws Exception
	{
		byte [] rawData = CKSUM_TRAILER;
		
		if ( prefix != null )
		{
			rawData = new byte[CKSUM_TRAILER.length + prefix.length];
			System.arraycopy( CKSUM_TRAILER, 0, rawData, 0, CKSUM_TRAILER.length );
			System.arraycopy( prefix, 0, rawData, CKSUM_TRAILER.length, prefix.length );
		}
		
		return computeChecksum ( rawData, suffix, data, offset, len, key );
	}
	
	/**
	 * Joins prefix, data[offset, offset+len) and suffix, skipping null parts, and returns the
	 * first 8 bytes of deriveSignKey over the result; when both prefix and suffix are null the
	 * whole data array is used and offset and len are ignored.
	 */
	private static
	byte[] computeChecksum ( byte[] prefix, byte[] suffix, byte[] data, 
								int offset, int len, byte[] key ) throws Exception
	{		
		byte [] inputData = data;

		if (prefix != null || suffix != null )
		{
			int totalLen = len;

			if (prefix != null )
			{
				totalLen += prefix.length;
			}

			if (suffix != null )
			{
				totalLen += suffix.length;
			}

			inputData = new byte[totalLen];
			totalLen = 0;

			if (prefix != null )
			{
				System.arraycopy ( prefix, 0, inputData, 0, prefix.length );
				totalLen += prefix.length;
			}

			System.arraycopy ( data, offset, inputData, totalLen, len );

			totalLen += len;

			if (suffix != null )
			{
				System.arraycopy ( suffix, 0, inputData, totalLen, suffix.length );
			}
		}

		byte[] SignKey = deriveSignKey ( inputData, key );
		
		byte[] arrCheckSum = new byte[ 8 ]; 
		
		System.arraycopy ( SignKey, 0, arrCheckSum, 0, arrCheckSum.length );		
		
		return arrCheckSum;
	}
	
	/**
	 * Keys hmacMd5 with a value derived from key and a label, applies it to truncatedHash of a
	 * 4-byte number and the input, and returns 16 bytes; a longer result is cut to 16 and a
	 * shorter one yields an empty array.
	 */
	private static byte[] deriveSignKey ( byte[] bytes, byte[] key ) throws Exception
	{
		byte[] signatureBytes = ConfigUtil.getBytes ( "signaturekey", "utf-8" );

		// The label is one byte longer than the UTF-8 text, so it ends with a zero byte.
		byte[] signatureLabel = new byte[ signatureBytes.length + 1 ];
		
		System.arraycopy ( signatureBytes, 0, signatureLabel, 0, signatureBytes.length );		
		
		byte[] hashkey = hmacMd5 ( key, signatureLabel );
		
		// intToLeBytes(23) is normalised to 13, giving the bytes 13, 0, 0, 0.
		byte[] rawData = truncatedHash ( intToLeBytes ( 23 ), 
									     bytes );
		
		byte[] authKey = hmacMd5 ( hashkey, rawData );
		
		byte[] outKeyFinal = null;
		
		if ( authKey.length == 16 )
		{
			return authKey;
		}
		
		if ( authKey.length > 16 )
		{
			outKeyFinal = new byte [ 16 ];
			System.arraycopy ( authKey, 0, outKeyFinal, 0, outKeyFinal.length );
			return outKeyFinal;
		}
		
		return new byte[0];		
	}
	
	/**
	 * Keys rc4Decrypt with hmacMd5(hmacMd5(key, four zero bytes), 8 checksum bytes); decryptSeq
	 * derives the same key and differs only in calling rc4Encrypt.
	 */
	private static 
	byte[] encryptSeq (byte[] checksum, byte[] packet_no, byte[] key ) throws Exception
	{
		byte[] checksumBytes = checksum;
		
		// A checksum of any other length is cut to its first 8 bytes, so both directions derive
		// the key from the same 8 bytes.
		if ( checksum.length != 8 )
		{
			checksumBytes = new byte[8];
			System.arraycopy ( checksum, 0, checksumBytes, 0, checksumBytes.length );
		}
		
		byte[] hashKey = hmacMd5 ( key, new byte[4] );
		
		hashKey = hmacMd5 ( hashKey, checksumBytes );
		
		return rc4Decrypt ( packet_no, hashKey );
	}
	
	private static byte[] decryptSeq ( byte[] checksum, byte[] packet_no, byte[] key ) throws Exception
	{
		byte[] checksumBytes = checksum;
		
		if ( checksum.length != 8 )
		{
			checksumBytes = new byte[8];
			System.arraycopy ( checksum, 0, checksumBytes, 0, checksumBytes.length );
		}
		
		byte[] hashKey = hmacMd5 ( key, new byte[4] );
		
		hashKey = hmacMd5 ( hashKey, checksumBytes );
		
		return rc4Encrypt ( packet_no, hashKey );
	}
	
	/**
	 * Runs a fresh HashContext with algorithm 10, the key and the input, so nothing carries over
	 * between calls.
	 */
	private static byte[] hmacMd5 ( byte[] key, byte[] bytes ) throws Exception
	{
		HashContext context = new HashContext();
		
		context.setAlgorithm ( 10 );
		context.setKey ( key );
		context.update ( bytes, 0, bytes.length );
		context.setEncrypt ( false );
		context.finish();
		
		return context.getOutput();
	}
	
	/**
	 * Follows the same HashContext steps with algorithm 7 and no key, over bytes[offset,
	 * offset+len).
	 */
	private static byte[] md5Digest ( byte[] bytes, int offset, int len )
	{
		HashContext context = new HashContext();
		
		context.setAlgorithm ( 7 );
		
		context.update ( bytes, offset, len );
		
		context.setEncrypt ( false );
		
		context.finish();
		
		return context.getOutput();
	}
	
	/**
	 * Hashes bytes followed by bytes2 with algorithm 7; if bytes2 is null the input is empty and
	 * bytes is ignored.
	 */
	private static
	byte[] truncatedHash ( byte[] bytes, byte[] bytes2 ) throws Exception
	{
		byte[] inBuffer = new byte[0];
				
		if ( bytes2 != null )
		{
			inBuffer = new byte[ bytes.length + bytes2.length];
			System.arraycopy ( bytes, 0, inBuffer, 0, bytes.length );
			System.arraycopy ( bytes2, 0, inBuffer, bytes.length, bytes2.length );
		}

		HashContext context = new HashContext();
		
		context.setAlgorithm ( 7 );

		context.setEncrypt ( false );

		context.update ( inBuffer );

		context.finish();
		
		byte[] outBuffer = context.getOutput();
		
		String strValue = context.getProperty ( "HashSize" );
		
		int hashSize = ConfigUtil.parseInt ( strValue, 0 );
		
		// The output is cut to the context's HashSize property when that is smaller than the
		// output length.
		return copyBytes ( outBuffer, 0, outBuffer.length <= hashSize ? outBuffer.length : hashSize);
	}
	
	/**
	 * Both RC4 helpers use an empty seed and differ only in calling finishEncrypt or
	 * finishDecrypt.
	 */
	private static
	byte[] rc4Encrypt ( byte[] bytes, byte[] key )
	{
		Rc4Context context = new Rc4Context();
		
		context.setKey ( key );
		context.setSeed ( new byte [ 0 ] );
		context.process ( bytes );
		context.finishEncrypt();
		
		return context.getOutput();
	}
	
	private static
	byte[] rc4Decrypt ( byte[] bytes, byte[] key )
	{
		Rc4Context context = new Rc4Context();
		
		context.setKey ( key );
		context.setSeed ( new byte [ 0 ] );
		context.process ( bytes );
		context.finishDecrypt();
		
		return context.getOutput();
	}
	
	/**
	 * Writes the normalised value least significant byte first, e.g. 258 becomes 2, 1, 0, 0.
	 */
	private static byte[] intToLeBytes ( int intValue )
	{
		intValue = normalizeLength ( intValue );
		
        byte[] array = new byte[4];
        
        array[0] = (byte) (intValue & 0xFF);
        array[1] = (byte) ((intValue >> 8) & 0xFF);
        array[2] = (byte) ((intValue >> 16) & 0xFF);
        array[3] = (byte) ((intValue >> 24) & 0xFF);
        
        return array;
	}

	/**
	 * Maps 3 and 9 to 8 and maps 23 to 13; every other value passes through unchanged.
	 */
	private static int normalizeLength ( int intValue )
	{
		switch ( intValue )
		{
			case 3:
			case 9: 
				return 8;
			case 23:
				return 13;
        	default:
        		return intValue;
		}
	}
}
