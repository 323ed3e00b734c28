package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches the media source events of one media period to the registered listeners (each held
 * with its handler): windowIndex and mediaPeriodId say which period the events are about.
 */
public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final Object mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, Object mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** When the last event was sent (elapsed realtime ms) and its type. */
    public long lastEventTimeMs;
    public int lastEventType;

    /** The time stamp of an event sent now (elapsed realtime ms). */
    public long currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /** Tells every listener the event, recording its time and type. */
    public void sendEvent(long eventTimeMs, int eventType, EventConsumer event) {
        lastEventTimeMs = eventTimeMs;
        lastEventType = eventType;
        for (Object listener : listeners) {
            event.accept(listener);
        }
    }

    /** Analytics role: the periods of the player's queue; events about the playing one are timed by it. */
    public final QueueTracker queueTracker = new QueueTracker();

    /** Analytics role: the time stamp of an event about the period being read (elapsed realtime ms). */
    public long readingEventTime() {
        return currentEventTime();
    }

    /** Analytics role: the time stamp of an event about period; every period runs on the same clock. */
    public long eventTimeFor(PlayerState period) {
        return currentEventTime();
    }
}
