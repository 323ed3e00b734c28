package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory (application, owner, saved state), by key. */
public abstract class ExtrasBundle {
    public final Map map = new LinkedHashMap();
}
