/*
 * Holds a state store and two volatile slots that start null; nothing here assigns them.
 */
package unnamed;

public final class LazyHolder {
    public volatile CachedValue firstCache;
    public final StateStore rooms;
    public volatile TimelineRefresher secondCache;

    public LazyHolder(StateStore stateStore) {
        this.rooms = stateStore;
    }
}
