package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The qualities a camera can record, with the frame size of each, and its dynamic ranges. */
public final class QualityProfiles {
    public final Set dynamicRanges;
    /** VideoQuality to its frame size. */
    public final Map sizes;

    /** No quality at all. */
    public QualityProfiles() {
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public QualityProfiles(Set dynamicRanges, Map sizes) {
        this.dynamicRanges = dynamicRanges;
        this.sizes = sizes;
    }
}
