package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows where audio is routed: context and settings (a RenderConfig) it reads routes with, the
 * device audio goes to now and the route last applied, which its listener hears when it changes.
 * Camera-id collector role: collecting (an AtomicBoolean) and the collecting job (current).
 */
public final class AudioRouter {
    /** Told when the route changes. */
    public interface Listener {
        void onRouteChanged(AudioRoute route);
    }

    public Object context;
    public Object settings;
    /** The device audio is routed to now (an AudioDeviceInfo), or null for the default output. */
    public Object device;
    /** Camera-id collector role: the collecting job (a Job2), or null. */
    public Object current;
    public final Object collecting = new AtomicBoolean(false);
    public AudioRoute route;
    public Listener listener;

    /** Same as {@link #applyRoute}. */
    public void updateRoute(AudioRoute route) {
        applyRoute(route);
    }

    /** Makes route the one in use; the listener hears of it when it differs from the last. */
    public void applyRoute(AudioRoute route) {
        if (route.equals(this.route)) {
            return;
        }
        this.route = route;
        if (this.listener != null) {
            this.listener.onRouteChanged(route);
        }
    }
}
