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
}
