/*
 * Declares an abstract contract for key handling: a support check, key creation, import,
 * derivation, wrapping, keystore loading, header, body and footer decoding, byte encryption and
 * decryption, and a ranged update. Most operations take a continuation-type argument and return
 * Object, leaving the shape of each result to the implementation.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

public abstract class KeyOperations {
    public abstract boolean isSupported();

    public abstract Object encodeKey(ContextualCoroutine contextualCoroutine) throws IOException;
    public abstract Object decodeHeader(BaseContinuation continuationFrame) throws IOException;
    public abstract Object decodeBody(BaseContinuation continuationFrame) throws IOException;
    public abstract Object decodeFooter(BaseContinuation continuationFrame) throws IOException;
    public abstract Object decrypt(byte[] bytes, ContextualCoroutine contextualCoroutine) throws IOException;
    /**
     * Unlike decrypt, encrypt declares no checked exception, so callers need no IOException
     * handling for it.
     */
    public abstract Object encrypt(byte[] bytes, ContextualCoroutine contextualCoroutine);
    public abstract Object importKey(int i, SuspendContinuation9 suspendContinuation9);
    public abstract Object deriveKey(int i, SuspendContinuation9 suspendContinuation9);
    public abstract Object generateSecret(int i, SuspendContinuation9 suspendContinuation9);
    public abstract Object createKey(int i, ContextualCoroutine contextualCoroutine);
    /**
     * This is the only member that declares KeyStoreException and NoSuchAlgorithmException as well
     * as IOException, so its callers must handle all three checked exceptions.
     */
    public abstract Object loadKeyStore(KeyStoreParams keyStoreParams) throws IOException, KeyStoreException, NoSuchAlgorithmException;
    public abstract Object readKey(SuspendWrapper suspendWrapper);
    public abstract Object wrapKey(boolean flag, ContextualCoroutine contextualCoroutine);
    /**
     * The byte input comes with an offset and a length, so a caller can pass a slice of a larger
     * buffer.
     */
    public abstract Object update(byte[] bytes, int offset, int length, ReadFullyContinuation continuationState2);
}
