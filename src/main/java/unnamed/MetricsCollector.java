package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics collector of one player: stamps each event with the moment it belongs to and hands
 * it to every registered analytics listener (such as a {@link PlaybackMetricsReporter}).
 */
public final class MetricsCollector {
    /** Analytics listeners; each event is applied to every one of them in order. */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /** The playback moment an event raised now belongs to. */
    public ValueOwner currentEventTime() {
        return new ValueOwner();
    }

    /** Applies the event (a Player.EVENT_* number) to each listener. */
    public void sendEvent(ValueOwner eventTime, int event, ValueSink action) {
        for (Object listener : listeners) {
            action.accept(listener);
        }
    }
}
