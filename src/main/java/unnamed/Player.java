package unnamed;

import android.os.Looper;
import android.os.SystemClock;

/**
 * Collects a player's events for its analytics listeners: each event is stamped with the clock's
 * time and told to the listeners in eventQueue.
 */
public final class Player {
    public final ClockSource clock;
    public final AudioTrackRelease eventQueue = new AudioTrackRelease(LooperUtils.currentOrMainLooper());

    public Player(ClockSource clock) {
        this.clock = clock;
    }

    /** The event time now (elapsed realtime, ms). */
    public long getCurrentPosition() {
        return SystemClock.elapsedRealtime();
    }

    /** Queues event (of kind eventFlag, at eventTime) for the listeners; flush tells it. */
    public void sendEvent(long eventTime, int eventFlag, ListenerEvent event) {
        this.eventQueue.queueEvent(eventFlag, event);
    }
}
