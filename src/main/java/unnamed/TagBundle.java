package unnamed;

import android.util.ArrayMap;

/** Tags attached to a capture request (key to value), handed back with its results. */
public class TagBundle {
    /** The bundle with no tags. */
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap<>());

    public final ArrayMap tags;

    public TagBundle(ArrayMap tags) {
        this.tags = tags;
    }
}
