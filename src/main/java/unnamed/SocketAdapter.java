package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Platform-specific handling of TLS extensions on SSL sockets.
 */
public interface SocketAdapter {
    /** Whether this class can be used. */
    boolean isSupported();

    /** Whether this adapter handles the given socket. */
    boolean matchesSocket(SSLSocket sslSocket);

    /** Returns the selected protocol. */
    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    /**
     * Configure the socket to connect to the given hostname with the given protocols.
     */
    void configureTlsExtensions(
            SSLSocket sslSocket, String hostname, List protocols)
            throws IOException, NoSuchMethodException;
}
