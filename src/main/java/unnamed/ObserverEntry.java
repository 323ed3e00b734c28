package unnamed;

/**
 * One observer registered on an {@link ObserverHost}: the callback it calls.
 */
public final class ObserverEntry {
    public final ResultCallback9 callback;

    public ObserverEntry(ResultCallback9 callback) {
        this.callback = callback;
    }
}
