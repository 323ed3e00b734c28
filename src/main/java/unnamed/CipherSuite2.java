package unnamed;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite by its Java name (for example "TLS_AES_128_GCM_SHA256"). {@link #cache}
 * holds the suites made so far, by name; {@link BiometricLoginHelper#cipherSuiteForName} fills it.
 */
public final class CipherSuite2 {
    public static final LinkedHashMap cache = new LinkedHashMap();

    public final String javaName;

    public CipherSuite2(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
