package unnamed;

/** What the session proxies read when a transaction finds no remote to run it (no default implementation). */
public final class SessionDefaults {
    public static int transactFallback;

    private SessionDefaults() {
    }
}
