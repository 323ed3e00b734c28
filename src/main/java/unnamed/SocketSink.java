package unnamed;

/**
 * The sink side of a socket connection: its byte stream, set once connected (held as SocketSource
 * holds it).
 */
public final class SocketSink extends SocketSource {
}
