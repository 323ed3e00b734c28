package unnamed;

import java.util.HashMap;
import java.util.Map;

// Inheritable ThreadLocal logic that copies the map when it is inherited by the child thread.
public final class MapCopyThreadLocal extends InheritableThreadLocal {

    @Override
    public final Object childValue(Object parentValue) {
        // The child thread gets its own HashMap copy, so its puts never reach the parent's map.
        Map map = (Map) parentValue;
        return map == null ? null : new HashMap(map);
    }
}
