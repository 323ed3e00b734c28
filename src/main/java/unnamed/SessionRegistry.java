package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The streams of a camera graph and, for each stream id, the output ids it feeds. */
public final class SessionRegistry {
    /** Stream id to the list of its output ids, in the order the streams were added. */
    public final Map<Object, List<Object>> streamOutputs = new LinkedHashMap<>();
}
