package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The connection of a live push client: connect resolves the url's host and port (the
 * protocol's default port when the url names none) on a worker thread and opens a TCP socket, or
 * a UDP socket for datagram protocols; the outcome goes to the listener. With a session set, the
 * session speaks the protocol on the open socket and reports the outcome itself. Sends are written
 * in order on a writer thread; the backlog counts those not yet written.
 */
public final class LiveLink {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /** How long a session waits for one read from the server. */
    private static final int READ_TIMEOUT_MS = 10000;

    /** The protocol spoken once the TCP socket is open (set up, then tell the listener). */
    public interface Session {
        void open(LiveLink link) throws IOException;
    }

    public final DebugLogger listener;
    public final int defaultPort;
    public final boolean datagram;
    public volatile Closeable socket;
    public volatile OutputStream output;
    public volatile InputStream input;
    public Session session;
    public volatile InetSocketAddress address;
    public volatile boolean connected;
    /** Bytes sent since the last bitrate sample. */
    public final java.util.concurrent.atomic.AtomicLong sentBytes = new java.util.concurrent.atomic.AtomicLong();
    /** Counts closes: a connect whose link was closed meanwhile stops and reports nothing. */
    private volatile int generation;
    /** Guards generation and socket together (send holds the link's own lock). */
    private final Object lock = new Object();
    /** The send queue the frames handed in and not yet written are counted in (the stream's, once set). */
    public SendBacklog backlog = new SendBacklog();
    /** Writes what send hands in, in order, off the caller's thread; its one thread ends once idle. */
    private final ThreadPoolExecutor writer = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "live-link-writer");
        t.setDaemon(true);
        return t;
    });

    public LiveLink(DebugLogger listener, int defaultPort, boolean datagram) {
        this.listener = listener;
        this.defaultPort = defaultPort;
        this.datagram = datagram;
    }

    /** Connects on a worker thread; a url with no host is reported as failed. */
    public void connect(String url) {
        int gen = generation;
        Thread worker = new Thread(() -> open(url, gen), "live-link");
        worker.setDaemon(true);
        worker.start();
    }

    private void open(String url, int gen) {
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
                if (!adopt(udp, gen)) {
                    return;
                }
                udp.connect(target);
            } else {
                Socket tcp = new Socket();
                if (!adopt(tcp, gen)) {
                    return;
                }
                tcp.connect(target, CONNECT_TIMEOUT_MS);
                tcp.setSoTimeout(READ_TIMEOUT_MS);
                synchronized (lock) {
                    if (gen != generation) {
                        return;
                    }
                    output = tcp.getOutputStream();
                    input = tcp.getInputStream();
                }
            }
            synchronized (lock) {
                if (gen != generation) {
                    return;
                }
                address = target;
                connected = true;
            }
            startBitrateSamples(gen);
            if (session != null) {
                session.open(this);
            } else {
                listener.onConnected();
            }
        } catch (IOException | SecurityException e) {
            // A link closed meanwhile (disconnect, or a new connect) reports nothing.
            if (gen == generation) {
                close();
                listener.onConnectionFailed(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Takes s as the link's socket unless the link was closed since the connect (s is closed then). */
    private boolean adopt(Closeable s, int gen) {
        synchronized (lock) {
            if (gen == generation) {
                socket = s;
                return true;
            }
        }
        closeQuietly(s);
        return false;
    }

    /**
     * Hands bytes to the writer once connected; the backlog counts them until they are written, and
     * while it holds its capacity more are dropped. A failed write closes the link and is reported.
     */
    public synchronized void send(byte[] data, int offset, int length) {
        if (!connected || backlog.queued >= backlog.capacity) {
            return;
        }
        Closeable s = socket;
        OutputStream out = output;
        int gen = generation;
        synchronized (backlog) {
            backlog.queued++;
        }
        writer.execute(() -> {
            try {
                if (s instanceof DatagramSocket) {
                    ((DatagramSocket) s).send(new DatagramPacket(data, offset, length));
                } else if (out != null) {
                    out.write(data, offset, length);
                }
                sentBytes.addAndGet(length);
            } catch (IOException e) {
                // A write failing after the link was closed (disconnect, or a new connect) reports nothing.
                if (gen == generation) {
                    close();
                    listener.onConnectionFailed(String.valueOf(e.getMessage()));
                }
            } finally {
                synchronized (backlog) {
                    backlog.queued--;
                }
            }
        });
    }

    /** Once a second while this connection lasts, the bits sent since the last sample go to the listener. */
    private void startBitrateSamples(int gen) {
        sentBytes.set(0L);
        Thread sampler = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(1000L);
                    if (gen != generation || !connected) {
                        return;
                    }
                    listener.onNewBitrate(sentBytes.getAndSet(0L) * 8L);
                }
            } catch (InterruptedException ignored) {
                // stopped
            }
        }, "live-bitrate");
        sampler.setDaemon(true);
        sampler.start();
    }

    /** Closes the connection; closing an unconnected link does nothing. */
    public void close() {
        Closeable s;
        synchronized (lock) {
            generation++;
            connected = false;
            s = socket;
            socket = null;
            output = null;
            input = null;
        }
        if (s != null) {
            // At once, not behind the writes handed in: a write stuck on a stalled link then fails and
            // the rest fail at once, each counted out of the backlog and reported to nobody.
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Closeable s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
