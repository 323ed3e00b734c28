package unnamed;

import java.util.Arrays;

/** A secret (e.g. a TLS pre-master secret) held for the crypto that made it; extract() hands the bytes out once. */
public final class EncodedKey {
    public final BottomNavBinding crypto;
    public byte[] data;

    public EncodedKey(BottomNavBinding crypto, byte[] data) {
        this.crypto = crypto;
        this.data = data;
    }

    /** The secret's bytes; the key no longer holds them afterwards (a second call fails). */
    public synchronized byte[] extract() {
        if (data == null) {
            throw new IllegalStateException("Secret has already been extracted or destroyed");
        }
        byte[] out = data;
        data = null;
        return out;
    }

    /** Fails unless the secret still holds its bytes. */
    public synchronized void checkAlive() {
        if (data == null) {
            throw new IllegalStateException("Secret has already been extracted or destroyed");
        }
    }

    /** Wipes the secret's bytes. */
    public synchronized void destroy() {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
            data = null;
        }
    }
}
