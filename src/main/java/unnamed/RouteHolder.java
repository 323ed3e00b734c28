package unnamed;

import android.media.AudioRouting;

/** The routing source whose routed device a refresher follows (its routing listener is registered on it). */
public final class RouteHolder {
    public final AudioRouting routing;

    public RouteHolder(AudioRouting routing) {
        this.routing = routing;
    }
}
