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

    /**
     * The event time of an event of mediaPeriod (e.g. the playing one): now, with the player's
     * timeline and position.
     */
    public PlaybackInfo createPlayback(PlayerState mediaPeriod) {
        Object state = control != null ? control.getState() : null;
        Timeline timeline = state instanceof Timeline ? (Timeline) state : Timeline.EMPTY;
        long position = control != null ? control.getLastUpdateTime() : 0L;
        return new PlaybackInfo(getCurrentPosition(), timeline, 0, mediaPeriod, position, timeline, 0, mediaPeriod, position, 0L);
    }

    /** Tells the listeners event (of kind eventFlag) at eventTime now. */
    public void dispatch(PlaybackInfo eventTime, int eventFlag, ListenerEvent event) {
        sendEvent(eventTime.positionUs, eventFlag, event);
        eventQueue.flush();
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
