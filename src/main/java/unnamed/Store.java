package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A process-wide store of values by key. */
public final class Store {
    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
}
