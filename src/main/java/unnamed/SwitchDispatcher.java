package unnamed;

import java.util.logging.Logger;

/** The failures raised where a value, a view or a branch the code counts on is missing. */
public final class SwitchDispatcher {
    /** The logger of event dispatching. */
    public static final Logger logger = Logger.getLogger("Dranotix");

    private SwitchDispatcher() {
    }

    /** Fails with a NullPointerException carrying the message (e.g. a missing required view). */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Fails for a state no value should reach. */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /** Fails for an operation that is not supported. */
    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Fails with a RuntimeException carrying the message. */
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }
}
