/*
 * Static argument, state, range and null checks that pass each failure to a helper for throwing;
 * every check takes its message before the condition or value.
 */
package unnamed;

import java.util.Locale;

public abstract class Preconditions5 {
    public static void checkArgument(String message, boolean z) {
        if (!z) {
            Logger2.fail(message);
        }
    }

    public static void checkOk(boolean z) {
        if (!z) {
            ContextLoader.throwIllegalArgumentEmpty();
        }
    }

    /**
     * Both bounds are inclusive: with range [0, 10], the value 10 passes, -1 fails the lower
     * check, and 11 fails with the "(too high)" message.
     */
    public static void checkInRange(int i, int i2, int i3, String str) {
        if (i < i2) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(str + " is out of range of [" + i2 + ", " + i3 + "");
        }
        if (i <= i3) {
            return;
        }
        Locale locale2 = Locale.US;
        throw new IllegalArgumentException(str + " is out of range of [" + i2 + ", " + i3 + "] (too high)");
    }

    /**
     * Only a null object fails; the reason string goes to SwitchDispatcher.throwNullPointer.
     */
    public static void checkNotNull(String reason, Object obj) {
        if (obj == null) {
            SwitchDispatcher.throwNullPointer(reason);
        }
    }

    public static void checkState(String message, boolean z) {
        if (!z) {
            DispatchingAdapter.throwIllegalStateMessage(message);
        }
    }
}
