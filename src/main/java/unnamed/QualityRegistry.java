package unnamed;

import java.util.LinkedHashMap;

/** The quality profiles found so far, by camera id. */
public final class QualityRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap();

    private QualityRegistry() {
    }
}
