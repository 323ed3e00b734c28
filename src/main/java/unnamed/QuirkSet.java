package unnamed;

import java.util.List;

/**
 * The device quirks that apply to one camera.
 */
public final class QuirkSet {
    public final List quirks;

    public QuirkSet(List quirks) {
        this.quirks = quirks;
    }

    /** True when a quirk of exactly that class is in the set. */
    public boolean contains(Class quirkClass) {
        for (Object quirk : this.quirks) {
            if (quirk.getClass() == quirkClass) {
                return true;
            }
        }
        return false;
    }
}
