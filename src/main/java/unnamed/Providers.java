package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Lists the effects one video program applies.
 */
public final class Providers {
    private Providers() {
    }

    /** The program applies provider alone. */
    public static List describe(Object provider) {
        return Collections.singletonList(provider);
    }
}
