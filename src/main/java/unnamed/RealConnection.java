package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

/**
 * One connection to a server, with the failure counts that decide whether it takes new streams.
 */
public final class RealConnection {
    /** Routes that failed to connect; new connections try other routes first. */
    public static final Set<Object> failedRoutes = new HashSet<>();

    public Socket socket;
    public BufferedSourceWrapper source;
    public Sink sink;
    /** The multiplexed stream connection, or null for a plain HTTP/1 connection. */
    public Object stream;
    public Object route;
    /** Exchanges that completed on this connection. */
    public int recorded;
    public int failures;
    public int streamFailures;
    /** Set once no new exchange may use this connection. */
    public boolean noNewStreams;

    /** The connection's socket is handed to the caller, so no other exchange may use it. */
    public synchronized void markConnected() {
        noNewStreams = true;
    }

    /** Records a route that failed on its first use. */
    public static void recordFailure(Object call, Object route, IOException e) {
        synchronized (failedRoutes) {
            failedRoutes.add(route);
        }
    }
}
