package unnamed;

import android.util.Log;
import java.util.ConcurrentModificationException;
import kotlin.NoWhenBranchMatchedException;

/** Logs and the failures raised for broken requirements and unreachable branches. */
public final class Logger2 implements ListenerEvent {
    /** Listener event role: kind 20 tells a player listener that playback went idle (state 1). */
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchResult(Object listener) {
        ((PlayerEventListener) listener).onPlaybackStateChanged(1);
    }

    private static final String TAG = "Dranotix";

    /** Fails with an IllegalArgumentException carrying the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails with an IllegalArgumentException carrying the message. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails with an IllegalArgumentException carrying the message. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails for a branch no value should reach. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** Logs the message at error level. */
    public static void log(String message) {
        Log.e(TAG, message);
    }

    /** Fails with an IllegalStateException: "prefix" followed by the state. */
    public static void error(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }

    /** Logs prefix + value + suffix at warning level. */
    public static void warn(Object value, String suffix, String prefix) {
        Log.w(TAG, prefix + value + suffix);
    }

    /** Fails for a change to a collection while it was being walked. */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /** Fails for a change to a read-only collection. */
    public static void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /** Fails for an operation that is not supported. */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

}
