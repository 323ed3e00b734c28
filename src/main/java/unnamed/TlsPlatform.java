package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** The TLS provider connections are made with: its contexts, socket set-up (ALPN) and trust. */
public abstract class TlsPlatform {
    /** Sets up ALPN (protocols, each a Protocol) and other extensions on a client socket. */
    public abstract void configureTlsExtensions(SSLSocket socket, String hostname, List protocols);

    /** The protocol ALPN agreed on socket, or null. */
    public abstract String getSelectedProtocol(SSLSocket socket);

    public abstract SSLContext newSslContext() throws NoSuchAlgorithmException;

    /** A socket factory that trusts what trustManager trusts. */
    public abstract SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager);

    /** The platform's default trust manager, or null when it has no single one. */
    public abstract X509TrustManager platformTrustManager();
}
