package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Recently used entries, filed in groups: each group is a Set-valued preference named after the
 * group, beside a total count and the last entry used.
 */
public final class RecentEntriesStore {
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("recent_count");
    public static final PreferenceKey LAST_ENTRY_KEY = new PreferenceKey("recent_last");

    /** The group that holds {@code entryId}, or null. */
    public PreferenceKey findGroupKey(MutablePreferences preferences, String entryId) {
        for (Object item : preferences.asMap().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(entryId)) {
                return (PreferenceKey) entry.getKey();
            }
        }
        return null;
    }

    /** Takes {@code entryId} out of its group; the count is left to the caller. */
    public void removeEntry(MutablePreferences preferences, String entryId) {
        PreferenceKey group = findGroupKey(preferences, entryId);
        if (group != null) {
            Set entries = new HashSet((Set) preferences.get(group));
            entries.remove(entryId);
            preferences.setUnchecked(group, entries);
        }
    }
}
