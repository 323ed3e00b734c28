package unnamed;

import android.util.ArrayMap;

/** Tags of a capture request being built; tags can still be added. */
public final class MutableTagBundle extends TagBundle {
    private MutableTagBundle() {
        super(new ArrayMap<>());
    }

    /** An empty bundle. */
    public static MutableTagBundle create() {
        return new MutableTagBundle();
    }
}
