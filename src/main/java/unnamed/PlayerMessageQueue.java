/*
 * Wraps one message for a player. send may run only once, and it either hands this object to the
 * playback handler as message 14 or, when the player is released or its thread is dead, logs a
 * warning and wakes any waiters.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessageQueue {
    public final Looper looper;
    public final VideoTrackHolder player;
    public boolean sent;
    public final IndexedCallback target;
    public int index;
    public Object payload;

    public PlayerMessageQueue(VideoTrackHolder player, IndexedCallback target, Timeline timeline, int i, Looper looper) {
        this.player = player;
        this.target = target;
        this.looper = looper;
    }

    /**
     * The method must be synchronized because notifyAll requires owning this object's monitor; the
     * argument is not read.
     */
    public final synchronized void wakeWaiters(boolean wake) {
        notifyAll();
    }

    public final void send() {
        // The flag is set before dispatch, so a second call fails the state check whatever the
        // first outcome was.
        Assertions.checkState(!sent);
        sent = true;
        VideoTrackHolder holder = player;
        if (holder.released || !holder.playbackHandler.getThread().isAlive()) {
            LogUtil.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            wakeWaiters(false);
        } else {
            holder.messageFactory.obtainMessage(14, this).send();
        }
    }
}
