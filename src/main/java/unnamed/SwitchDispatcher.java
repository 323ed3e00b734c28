package unnamed;

import java.util.function.Function;
import java.util.logging.Logger;

/** The failures raised where a value, a view or a branch the code counts on is missing. */
public final class SwitchDispatcher implements Function, ScheduleCallback {
    /** The logger of event dispatching. */
    public static final Logger logger = Logger.getLogger("Dranotix");

    /** Function role: which mapping apply does. */
    public final int kind;

    private SwitchDispatcher() {
        this(-1);
    }

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /** Kind 10: a layout's button, taken as it is (a missing one fails). */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                return java.util.Objects.requireNonNull(value);
            default:
                throw new UnsupportedOperationException("SwitchDispatcher kind " + kind);
        }
    }

    /**
     * Kind 14: the callback of an upload whose outcome nobody waits for (Uploader); a failed
     * schedule is only logged.
     */
    @Override
    public void onSchedule(Exception error) {
        if (kind != 14) {
            throw new UnsupportedOperationException("SwitchDispatcher kind " + kind);
        }
        if (error != null) {
            logger.warning("Event upload was not scheduled: " + error);
        }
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
