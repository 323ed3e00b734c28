package unnamed;

import android.os.RemoteException;

/**
 * A media session's own (legacy) side, as its tasks ({@link SessionTask}) reach it: it runs a
 * platform controller's player command on the session's thread, tells the service showing the
 * session when the notification must change, mirrors the session to the platform session, and
 * releases the session once.
 */
public class MediaSessionCore {
    /** The session's request handler. */
    public MediaSessionImpl requestHandler;
    /** The platform session it mirrors to. */
    public SessionCompat sessionCompat;
    /** Tells legacy controllers of changes. */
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

    /** The session. */
    public MediaSession2 session;
    /** The service showing the session's notification; null when no service holds it. */
    public ServiceListener listener;
    /** The listener waiting for the session's next event (SessionTask 0); null when none. */
    public SessionHandler handler;
    /** The event SessionTask 0 hands to handler. */
    public ListenerAction connectionManager;
    public boolean released;

    /**
     * Runs task on the session's thread for the app user sends it from, when the session's player
     * has command (a player command code) available; a released session drops it. A command from
     * a media button then brings the notification up to date.
     */
    public void postToController(int command, Runnable task, RemoteUser user, boolean fromMediaButton) {
        session.params.handler.post(() -> {
            if (released || !session.getPlayer().isCommandAvailable(command)) {
                return;
            }
            task.run();
            if (fromMediaButton) {
                applyUpdate(this);
            }
        });
    }

    /**
     * The player's state changed: the notification follows it, the service kept in the
     * foreground while the player plays or buffers to play.
     */
    public static void applyUpdate(MediaSessionCore core) {
        ServiceListener listener = core.listener;
        if (core.released || listener == null) {
            return;
        }
        PlayerControl player = core.session.getPlayer();
        listener.service.rebuildNotification(core.session, player.isPlaying() || player.isBuffering());
    }

    /** Releases the session once: work still queued on its thread is dropped. */
    public void performRelease() {
        if (released) {
            return;
        }
        released = true;
        handler = null;
        connectionManager = null;
        session.params.stopped = true;
        session.params.handler.removeCallbacksAndMessages(null);
    }
}
