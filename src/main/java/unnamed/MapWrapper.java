package unnamed;

import android.util.ArrayMap;

/**
 * Tags attached to a camera frame, by name.
 */
public class MapWrapper {
    /** A bundle with no tags. */
    public static final MapWrapper EMPTY = new MapWrapper(new ArrayMap());

    public final ArrayMap tags;

    public MapWrapper(ArrayMap tags) {
        this.tags = tags;
    }

    /** The tag stored under key, or null. */
    public Object getTag(String key) {
        return tags.get(key);
    }
}
