package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * The connection of a live push client: connect resolves the url's host and port (the
 * protocol's default port when the url names none) on a worker thread and opens a TCP socket, or
 * a UDP socket for datagram protocols; the outcome goes to the listener.
 */
public final class LiveLink {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public final DebugLogger listener;
    public final int defaultPort;
    public final boolean datagram;
    public volatile Closeable socket;
    public volatile OutputStream output;
    public volatile InetSocketAddress address;
    public volatile boolean connected;

    public LiveLink(DebugLogger listener, int defaultPort, boolean datagram) {
        this.listener = listener;
        this.defaultPort = defaultPort;
        this.datagram = datagram;
    }

    /** Connects on a worker thread; a url with no host is reported as failed. */
    public void connect(String url) {
        Thread worker = new Thread(() -> open(url), "live-link");
        worker.setDaemon(true);
        worker.start();
    }

    private void open(String url) {
        String host;
        int port;
        try {
            URI uri = URI.create(url);
            host = uri.getHost();
            port = uri.getPort() > 0 ? uri.getPort() : defaultPort;
        } catch (IllegalArgumentException e) {
            host = null;
            port = defaultPort;
        }
        if (host == null) {
            listener.onConnectionFailed("Endpoint malformed: " + url);
            return;
        }
        try {
            InetSocketAddress target = new InetSocketAddress(host, port);
            if (datagram) {
                DatagramSocket udp = new DatagramSocket();
                udp.connect(target);
                socket = udp;
            } else {
                Socket tcp = new Socket();
                tcp.connect(target, CONNECT_TIMEOUT_MS);
                output = tcp.getOutputStream();
                socket = tcp;
            }
            address = target;
            connected = true;
            listener.onConnected();
        } catch (IOException | SecurityException e) {
            close();
            listener.onConnectionFailed(String.valueOf(e.getMessage()));
        }
    }

    /** Sends bytes once connected; a failed send closes the link and is reported. */
    public void send(byte[] data, int offset, int length) {
        if (!connected) {
            return;
        }
        try {
            Closeable s = socket;
            if (s instanceof DatagramSocket) {
                ((DatagramSocket) s).send(new DatagramPacket(data, offset, length));
            } else if (output != null) {
                output.write(data, offset, length);
            }
        } catch (IOException e) {
            close();
            listener.onConnectionFailed(String.valueOf(e.getMessage()));
        }
    }

    /** Closes the connection; closing an unconnected link does nothing. */
    public void close() {
        connected = false;
        Closeable s = socket;
        socket = null;
        output = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
