package unnamed;

import java.util.HashMap;

/** The named parts of a vector drawable (groups and paths), by name. */
public final class NamedObjectMap extends HashMap<String, Object> {
    public NamedObjectMap(int capacity) {
        super(capacity);
    }
}
