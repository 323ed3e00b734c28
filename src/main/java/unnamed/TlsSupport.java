package unnamed;

/**
 * Whether the alternative TLS provider (the Bouncy Castle JSSE provider) is on the class path; its
 * sockets are the {@link KeyChooser} sockets {@link AlpnSocketAdapter} handles.
 */
public final class TlsSupport {
    public static final boolean supported;

    static {
        boolean found;
        try {
            // Looked up without initializing it, so a missing provider only leaves this false.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, TlsSupport.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException | LinkageError e) {
            found = false;
        }
        supported = found;
    }

    private TlsSupport() {
    }
}
