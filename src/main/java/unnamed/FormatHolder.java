package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** A legacy media controller of a session token: its registered callbacks and its inside (impl). */
public final class FormatHolder {
    public final Set<ControllerCallbackHandler> callbacks = new HashSet<>();
    /** The controller's inside (a ControllerImpl). */
    public final Object impl;

    public FormatHolder(Context context, SessionToken token) {
        this.impl = new ControllerImpl(context, token);
    }
}
