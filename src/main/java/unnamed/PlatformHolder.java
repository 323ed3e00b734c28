package unnamed;

/**
 * The process-wide handle of the TLS platform in use; socket adapters read it before they set up
 * a socket.
 */
public final class PlatformHolder {
    public static final PlatformHolder INSTANCE = new PlatformHolder();

    private PlatformHolder() {
    }
}
