package unnamed;

import android.os.Handler;

/** A session's remote volume: the player (event) volume keys act on and the handler they run on. */
public final class SessionVolumeHost {
    public final Handler handler;
    public final Event event;

    public SessionVolumeHost(Handler handler, Event event) {
        this.handler = handler;
        this.event = event;
    }
}
