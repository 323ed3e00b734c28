package unnamed;

import javax.net.ssl.SSLSocket;

/** Picks sockets it can handle and makes the {@link SocketAdapter} for them. */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter newSocketHandler(SSLSocket socket) throws NoSuchMethodException;
}
