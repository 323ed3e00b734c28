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

    /** Period-queue role: the queue store and the player whose queue it is. */
    public AudioEffectStore store;
    public PlayerControl control;
    /** Load events told, in order: window index, media period, and the result or error. */
    public final java.util.List<Object[]> loadEvents = new java.util.ArrayList<>();

    /** A load of windowIndex's media period finished with key (1001: load completed). */
    public void onEvent(Integer windowIndex, PlayerState mediaPeriod, ContinuationKey key) {
        Object[] event = {windowIndex, mediaPeriod, key};
        loadEvents.add(event);
        sendEvent(getCurrentPosition(), 1001, listener -> {
            if (listener instanceof ResultCallback9) {
                ((ResultCallback9) listener).invoke(event);
            }
        });
        eventQueue.flush();
    }

    /** A load of windowIndex's media period failed (1003: load error). */
    public void onError(Integer windowIndex, PlayerState mediaPeriod, Exception error) {
        Object[] event = {windowIndex, mediaPeriod, error};
        loadEvents.add(event);
        sendEvent(getCurrentPosition(), 1003, listener -> {
            if (listener instanceof ResultCallback9) {
                ((ResultCallback9) listener).invoke(event);
            }
        });
        eventQueue.flush();
    }
}
