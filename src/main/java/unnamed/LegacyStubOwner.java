package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards the events of one media source holder of a playlist: load events go to the listener in
 * {@code stub.handler}; payloads handed to {@link #accept} are kept by item position until read.
 */
public final class LegacyStubOwner implements MediaSourceEventListener, DrmEventListener {
    /** Where forwarded events go. */
    public static final class Target {
        /** The listener told of load events (a PlayerHandler). */
        public Object handler;
    }

    /** The playlist the holder belongs to. */
    public final Object owner;
    /** The media source holder whose events are forwarded. */
    public final Object holder;
    /** Load-listener role: the host whose player (an analytics Player) is told of loads. */
    public PlayerHost host;
    public final Target stub = new Target();
    /** The latest payload per item position. */
    public final Map<Integer, Object> payloads = new HashMap<>();

    public LegacyStubOwner(Object owner, Object holder) {
        this.owner = owner;
        this.holder = holder;
    }

    /** DRM keys loaded for a period of the holder: passed on when the event listener hears DRM events. */
    @Override
    public void onSuccess(Object windowIndex, Object mediaPeriodId) {
        if (stub.handler instanceof DrmEventListener) {
            ((DrmEventListener) stub.handler).onSuccess(windowIndex, mediaPeriodId);
        }
    }

    /** A DRM error for a period of the holder: passed on when the event listener hears DRM events. */
    @Override
    public void onError(Object windowIndex, Object mediaPeriodId) {
        if (stub.handler instanceof DrmEventListener) {
            ((DrmEventListener) stub.handler).onError(windowIndex, mediaPeriodId);
        }
    }

    /** Keeps payload as the latest one for the item at position. */
    public void accept(Object payload, int position) {
        synchronized (this.payloads) {
            this.payloads.put(position, payload);
        }
    }
}
