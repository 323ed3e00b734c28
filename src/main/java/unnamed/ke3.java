package unnamed;

import android.util.ArrayMap;

/** Tags of a capture request being built; tags can still be added to a. */
public final class ke3 extends p65 {
    private ke3() {
        super(new ArrayMap<>());
    }

    /** An empty bundle. */
    public static ke3 a() {
        return new ke3();
    }
}
