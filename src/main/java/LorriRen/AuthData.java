package LorriRen;

class AuthData
{
  public byte[] authResponse = null;
  public byte[] salt = ByteArrays.EMPTY;
  
  /**
   * The auth response is the optional element tagged 0xA0; write emits it whenever it is
   * non-null.
   */
  public void read(DerReader buffer, int tag)
  {
    buffer.beginSequence(tag);
    // 0xA0: optional context-specific element present
    if (buffer.peekTag() == 160) {
      authResponse = buffer.readOctetString();
    }
    salt = buffer.readOctetString();
    
    buffer.endSequence();
  }
  
  public void write(DerWriter buffer, int tag)
  {
    buffer.beginSequence(tag);
    if (authResponse != null) {
      buffer.writeOctetString(authResponse, 160);
    }
    buffer.writeOctetString(salt);
    buffer.endSequence();
  }
}
