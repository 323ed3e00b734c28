package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Asks an RSA cipher for a TLS premaster secret (RFC 5246 7.4.7.1): the cipher checks the version
 * bytes and returns a random secret instead of failing. Ciphers that do not know it refuse it.
 */
public final class SecretParameterSpec implements AlgorithmParameterSpec {
    /** The client's offered version (e.g. 0x0303). */
    public final int protocolVersion;

    public SecretParameterSpec(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
