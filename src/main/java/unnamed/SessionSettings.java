package unnamed;

/** The TLS settings a platform applies to new sessions; DEFAULT is the one shared set. */
public final class SessionSettings {
    public static final SessionSettings DEFAULT = new SessionSettings();
}
