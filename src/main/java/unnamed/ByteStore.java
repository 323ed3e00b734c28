package unnamed;

/**
 * One side of a key agreement: this side's value out, the peer's value in, the shared secret.
 * calculateSecret can throw KeyGenException or ErrorCodeException3; callers must handle both.
 */
public interface ByteStore {
    byte[] generateEphemeral() throws ErrorCodeException3;

    EncodedKey calculateSecret() throws KeyGenException, ErrorCodeException3;

    void receivePeerValue(byte[] bytes) throws ErrorCodeException3;
}
