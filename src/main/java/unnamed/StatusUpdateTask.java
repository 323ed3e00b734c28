/*
 * Runs one analytics report on the EventDispatcher reached through host.listener.target. The
 * constructor overload sets kind, and kind sets the event id, the payload and the event time:
 * kinds 3 and 4 use eventTimeFor the playing period from queueTracker, while all other kinds use
 * readingEventTime. Apart from the host and, in the Object overload, the int, constructor
 * arguments are not stored, so no argument values reach the dispatcher.
 */
package unnamed;

// Forwards a renderer event with a fixed event id to the analytics dispatcher.
public final class StatusUpdateTask implements Runnable {
    public final int kind;
    public final SessionHolder3 host;

    @Override
    public final void run() {
        int sessionId = this.kind;
        SessionHolder3 sessionHolder3 = this.host;
        switch (sessionId) {
            // Kind 0 comes from the (String, long, long) overload.
            case 0: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.readingEventTime(), 1016, new PlayerEvent(8));
                return;
            }
            // Kinds 1, 2 and 5 come only from the Object overload, with value set to that kind.
            case 1: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.readingEventTime(), 1030, new DispatchingAdapter(19));
                return;
            }
            case 2: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.readingEventTime(), 1019, new DispatchingAdapter(26));
                return;
            }
            case 3: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                // The playing period is cast to PlayerState, so a period of another type throws a
                // ClassCastException here.
                analytics.sendEvent(analytics.eventTimeFor((PlayerState) analytics.queueTracker.playingPeriod), 1018, new PlayerEvent(14));
                return;
            }
            case 4: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.eventTimeFor((PlayerState) analytics.queueTracker.playingPeriod), 1021, new PlayerEvent(16));
                return;
            }
            case 5: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.readingEventTime(), 1015, new PlayerEvent(28));
                return;
            }
            // Reached for kind 6 and for any value outside 0 to 6 given to the Object overload,
            // for example 9, which sends event 1017 with PlayerEvent(23).
            default: {
                RendererEventSink listener = sessionHolder3.listener;
                String tag = AtomTypeNames.TAG;
                EventDispatcher analytics = listener.target.analyticsCollector;
                analytics.sendEvent(analytics.readingEventTime(), 1017, new PlayerEvent(23));
            }
        }
    }

    /**
     * The order of the parameter types, not their values, picks the kind: (int, long) gives 3 and
     * (long, int) gives 4.
     */
    public StatusUpdateTask(SessionHolder3 sessionHolder3, int value, long l) {
        this.kind = 3;
        this.host = sessionHolder3;
    }

    public StatusUpdateTask(SessionHolder3 sessionHolder3, long playerState, int value) {
        this.kind = 4;
        this.host = sessionHolder3;
    }

    /**
     * value becomes kind directly, so value 2 sends event 1019 with DispatchingAdapter(26), and
     * value 3 sends 1018 like the (int, long) overload.
     */
    public StatusUpdateTask(SessionHolder3 sessionHolder3, Object object, int value) {
        this.kind = value;
        this.host = sessionHolder3;
    }

    /**
     * Neither the string nor the two longs are kept; only event 1016 with PlayerEvent(8) is sent.
     */
    public StatusUpdateTask(SessionHolder3 sessionHolder3, String string, long l, long l2) {
        this.kind = 0;
        this.host = sessionHolder3;
    }

    /**
     * (TrackFormat, RequestParams) gives kind 6, which runs the default case.
     */
    public StatusUpdateTask(SessionHolder3 sessionHolder3, TrackFormat request2, RequestParams requestParams) {
        this.kind = 6;
        this.host = sessionHolder3;
    }
}
