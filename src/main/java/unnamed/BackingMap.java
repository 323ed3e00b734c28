package unnamed;

import java.util.HashMap;

/**
 * The map behind a multimap: each key to the collection of its values.
 */
public final class BackingMap extends HashMap<Object, Object> {
    public BackingMap() {
    }
}
