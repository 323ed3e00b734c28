package unnamed;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

/** A TLS connection over a socket; close ends the TLS session and closes the socket. */
public final class TlsConnection {
    public final SSLSocket socket;

    public TlsConnection(SSLSocket socket) {
        this.socket = socket;
    }

    public void close() throws IOException {
        this.socket.close();
    }
}
