package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's looks: one per photo filter of FilterRegistry, so a look's id is the filter the
 * preview matrix is built from. Made on first use.
 */
public final class LookPresets {
    public static final CacheStore ALL = new CacheStore(new Action2() {
        @Override
        public Object invoke() {
            ArrayList looks = new ArrayList();
            for (Object item : (List) FilterRegistry.filters.getValue()) {
                FilterPreset filter = (FilterPreset) item;
                looks.add(new LookPreset(filter.id, filter.label));
            }
            return looks;
        }
    });

    private LookPresets() {
    }

    /** The look with the id, or null when there is none. */
    public static LookPreset find(String id) {
        for (Object look : (List) ALL.getValue()) {
            if (((LookPreset) look).id.equals(id)) {
                return (LookPreset) look;
            }
        }
        return null;
    }
}
