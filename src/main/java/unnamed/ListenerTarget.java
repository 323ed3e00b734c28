package unnamed;

/**
 * What a {@link WeakListenerHolder} points at: the bandwidth meter to refresh when the network
 * type changes.
 */
public final class ListenerTarget {
    public final BandwidthEstimator listener;

    public ListenerTarget(BandwidthEstimator listener) {
        this.listener = listener;
    }
}
