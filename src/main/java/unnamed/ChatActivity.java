package unnamed;

/** The chat's media session holder: the session once it has been set up. */
public class ChatActivity {
    /** The session; null until it is set up. */
    public Session instance;

    /** Throws when a value that must be set up first is still null. */
    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("lateinit property instance has not been initialized");
        }
    }
}
