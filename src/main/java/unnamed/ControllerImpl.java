package unnamed;

import android.content.Context;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inside of a legacy media controller: the platform controller, the session token, and the
 * callbacks registered on the session's extra binder (or waiting for it), under lock.
 */
public final class ControllerImpl {
    public final MediaController controller;
    public final SessionToken token;
    public final Object lock = new Object();
    public final Map<ControllerCallbackHandler, ExtraCallback> extraCallbacks = new HashMap<>();
    public final List<ControllerCallbackHandler> pendingCallbacks = new ArrayList<>();

    public ControllerImpl(Context context, SessionToken token) {
        this.token = token;
        this.controller = new MediaController(context, token.platformToken);
    }
}
