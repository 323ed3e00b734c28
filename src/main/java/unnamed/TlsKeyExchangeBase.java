package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * A TLS key exchange (made with its algorithm code, keyExchange): the steps of the handshake that
 * carry key material, on the client or the server side of context.
 */
public abstract class TlsKeyExchangeBase {
    public final int keyExchange;
    /** The connection the exchange runs on. */
    public ConnectionInfo context;

    public TlsKeyExchangeBase(int keyExchange) {
        this.keyExchange = keyExchange;
    }

    /** Client side: the server sent no credentials. */
    public abstract void checkServerKeyExchange() throws IOException;

    /** Client side: writes the ClientKeyExchange body. */
    public abstract void generateClientKeyExchange(PacketWriter output) throws IOException;

    /** Server side: the certificate types asked of the client; null (none asked) unless overridden. */
    public short[] getSupportedAlgorithms() {
        return null;
    }

    /** Client side: the credentials the client authenticates with. */
    public abstract void processClientCertificate(Credentials credentials) throws IOException;

    /** Client side: the server's certificate chain. */
    public abstract void processServerHello(CertificateList certificates) throws IOException;

    /** Server side: reads the ClientKeyExchange body. */
    public abstract void readPremasterSecret(RequestReader input) throws IOException;

    /** The premaster secret agreed on. */
    public abstract EncodedKey getPendingKey() throws GeneralSecurityException, IOException;

    /** Server side: the credentials the server authenticates with. */
    public abstract void setPrivateKey(Credentials credentials) throws IOException;

    /** Server side: the client's certificate chain; accepted as it is unless overridden. */
    public void processCertificateRequest(CertificateList certificates) throws IOException {
    }

    /** Whether the server sends a ServerKeyExchange message; none unless overridden. */
    public boolean requiresServerKeyExchange() {
        return false;
    }

    /** Client side: reads the ServerKeyExchange body; unexpected_message (10) when none is due. */
    public void processServerKeyExchange(RequestReader input) throws IOException {
        if (!requiresServerKeyExchange()) {
            throw new ErrorCodeException3((short) 10, null, null);
        }
    }

    /** Server side: the ServerKeyExchange body, or null when none is sent. */
    public byte[] generateServerKeyExchange() throws IOException {
        if (requiresServerKeyExchange()) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        return null;
    }
}
