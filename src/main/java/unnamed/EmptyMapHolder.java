package unnamed;

import java.util.Map;

/** The shared empty map. */
public final class EmptyMapHolder {
    public static final Map EMPTY = EmptyMap.INSTANCE;

    private EmptyMapHolder() {
    }
}
