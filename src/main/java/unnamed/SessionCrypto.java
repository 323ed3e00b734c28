/*
 * Declares session creation from SessionParams and a byte transform for given params that may
 * throw ErrorCodeException3.
 */
package unnamed;

public interface SessionCrypto {

    SessionHandle createSession(SessionParams params);

    byte[] transformBytes(SessionParams params, byte[] data) throws ErrorCodeException3;
}
