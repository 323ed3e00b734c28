package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Frame sizes known to work, by camcorder quality and then by camera id (a Set of Size each). */
public final class CameraSizeTable {
    public final Map byCamera = new LinkedHashMap();
}
