package unnamed;

/** Reading helpers for {@link MutablePreferences}. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** The value under {@code key}, or {@code fallback} when none is stored. */
    public static Object getOrDefault(MutablePreferences preferences, PreferenceKey key, Object fallback) {
        Object value = preferences.get(key);
        return value != null ? value : fallback;
    }
}
