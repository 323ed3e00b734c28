package unnamed;

/** Range checks of TLS protocol fields. */
public final class TlsProtocolUtils {
    private TlsProtocolUtils() {
    }

    /** Whether value fits an unsigned 16-bit field. */
    public static boolean isUint16(int value) {
        return (value & 0xFFFF) == value;
    }

    /** Whether the connection negotiated SSL 3.0. */
    public static boolean isSsl(ConnectionInfo connection) {
        SecurityParameters parameters = connection.securityParameters;
        return parameters != null && parameters.negotiatedVersion != null && parameters.negotiatedVersion.isSsl();
    }
}
