package unnamed;

/**
 * A socket adapter factory that also reads the protocol a TLS socket negotiated.
 */
public interface ProtocolSupport extends SocketAdapterFactory {
}
