package unnamed;

/**
 * getStream can throw KeyGenException or ErrorCodeException3; callers must handle both.
 */
public interface ByteStore {
    byte[] getBytes();

    EncodedKey getStream() throws KeyGenException, ErrorCodeException3;

    void setBytes(byte[] bytes);
}
