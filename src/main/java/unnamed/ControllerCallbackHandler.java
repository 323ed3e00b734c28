package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A legacy media controller callback: the platform callback (frameworkCallback) and the session's
 * extra-binder callback forward events to it, and it posts them to its handler for the controller
 * (impl) it belongs to.
 */
public class ControllerCallbackHandler {
    public final BitmapSink impl;
    /** The platform callback registered with the session's controller; it forwards to this one. */
    public final android.media.session.MediaController.Callback frameworkCallback;
    /** The extra-binder callback registered for this callback; null when none. */
    public ExtraCallback extraCallback;
    public Handler handler;
    /** The events posted, by message code, in order (for a callback with no handler yet). */
    public final java.util.List<Integer> posted = new java.util.ArrayList<>();

    public ControllerCallbackHandler(BitmapSink impl, android.media.session.MediaController.Callback frameworkCallback) {
        this.impl = impl;
        this.frameworkCallback = frameworkCallback;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Posts event what (with obj) to the handler; without a handler it is only recorded. */
    public void post(int what, Object obj) {
        posted.add(what);
        if (handler != null) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    /** Message code of an update of the session's pending state (obj: the LegacyPlayerState). */
    public static final int MSG_PENDING_UPDATE = 1;
    /** A playback state change the controller itself started, while it is in flight; else null. */
    public LegacyPlaybackState pendingState;

    /** Posts the session's pending state (impl.pendingLegacyState) for the controller to apply. */
    public void scheduleUpdate() {
        post(MSG_PENDING_UPDATE, impl.pendingLegacyState);
    }

    /** Takes the session's new playback state into the pending state and schedules the update. */
    public void handlePlaybackState(LegacyPlaybackState state) {
        LegacyPlayerState s = impl.pendingLegacyState;
        impl.pendingLegacyState = new LegacyPlayerState(s.playbackInfo, state, s.metadata, s.queue, s.queueTitle,
                s.repeatMode, s.shuffleMode, s.extras);
        scheduleUpdate();
    }
}
