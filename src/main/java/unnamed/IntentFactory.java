package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.call.CallActivity;

/** Intents that open the call screen. */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** True on the app's main (UI) thread. */
    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /**
     * The call screen for a call (incoming or not); defaults is the caller's default-argument mask:
     * bit 4 leaves callId unset, bit 8 leaves handle unset, and answer is always false here.
     */
    public static Intent create(Context context, boolean incoming, String callId, String handle, int defaults) {
        return CallActivity.newIntent(context, incoming, (defaults & 4) != 0 ? null : callId,
                (defaults & 8) != 0 ? null : handle, false);
    }

    public static Intent createIntent(Context context, boolean incoming, String callId, String handle, int defaults) {
        return create(context, incoming, callId, handle, defaults);
    }

    public static Intent callIntent(Context context, boolean incoming, String callId, String handle, int defaults) {
        return create(context, incoming, callId, handle, defaults);
    }

    public static Intent createCallIntent(Context context, boolean incoming, String callId, String handle, int defaults) {
        return create(context, incoming, callId, handle, defaults);
    }

    /** The call screen that answers the incoming call at once when answer is true. */
    public static Intent createAnswerIntent(Context context, boolean incoming, String callId, String handle, boolean answer) {
        return CallActivity.newIntent(context, incoming, callId, handle, answer);
    }
}
