package unnamed;

import android.os.RemoteException;

/**
 * The legacy side of a media session: the session's request handler, the platform session it
 * mirrors to, and the callback that tells legacy controllers of changes.
 */
public final class MediaSessionImpl {
    public Request3 requestHandler;
    public SessionCompat sessionCompat;
    public final Broadcast broadcastCallback = new Broadcast();

    /** Tells legacy controllers what changed; records the player they now follow. */
    public static final class Broadcast {
        public Event player;
        public int seq;

        public void onPlayerChanged(int seq, Event player) throws RemoteException {
            this.seq = seq;
            this.player = player;
        }
    }
}
