package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The streams of a camera graph by the output config each was made for. */
public final class StreamRegistry {
    public final Map<Object, SessionMeta> entries = new LinkedHashMap<>();
}
