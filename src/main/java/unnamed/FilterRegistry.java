/*
 * Looks up color filter presets by id in a list held by a CacheStore built from
 * MediaConfigFactory(15). findFilter scans in list order and returns the first match. It returns
 * null when nothing matches, including for a null id.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class FilterRegistry {
    public static final CacheStore filters;

    static {
        MediaConfigFactory factory = new MediaConfigFactory(15);
        filters = new CacheStore(factory);
    }

    public static FilterPreset findFilter(String id) {
        Iterator it = ((List) filters.getValue()).iterator();
        while (it.hasNext()) {
            FilterPreset filter = (FilterPreset) it.next();
            if (filter.id.equals(id)) {
                return filter;
            }
        }
        return null;
    }
}
