package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Picks sockets it can handle and makes the {@link SocketAdapter} for them. Implementations name
 * the two methods either matchesSocket / getSelectedProtocol or isTlsEnabled / newSocketHandler;
 * each default passes the call to the other name.
 */
public interface SocketAdapterFactory {
    default boolean matchesSocket(SSLSocket socket) {
        return isTlsEnabled(socket);
    }

    default boolean isTlsEnabled(SSLSocket socket) {
        return matchesSocket(socket);
    }

    default SocketAdapter getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        return newSocketHandler(socket);
    }

    default SocketAdapter newSocketHandler(SSLSocket socket) throws NoSuchMethodException {
        return getSelectedProtocol(socket);
    }
}
