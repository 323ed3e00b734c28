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
}
