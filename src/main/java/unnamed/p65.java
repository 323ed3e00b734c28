package unnamed;

import android.util.ArrayMap;

/** Tags attached to a capture request (key to value), handed back with its results. */
public class p65 {
    /** The bundle with no tags. */
    public static final p65 b = new p65(new ArrayMap<>());

    public final ArrayMap a;

    public p65(ArrayMap tags) {
        this.a = tags;
    }
}
