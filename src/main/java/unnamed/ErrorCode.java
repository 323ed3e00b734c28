package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * The result of a media session command: a code (0 success, negative an error such as -1
 * unknown, -3 bad value, -4 permission, -6 not supported, -100 info unavailable; 1 for an
 * accepted custom action), extras, and when it completed.
 */
public final class ErrorCode {
    public final int resultCode;
    public final Bundle extras;
    public final long completedTimeMs;

    public ErrorCode(int resultCode) {
        this(resultCode, Bundle.EMPTY);
    }

    public ErrorCode(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = new Bundle(extras);
        this.completedTimeMs = SystemClock.elapsedRealtime();
    }

    /** The form sent to a controller over the binder. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", resultCode);
        bundle.putBundle("1", extras);
        bundle.putLong("2", completedTimeMs);
        return bundle;
    }
}
