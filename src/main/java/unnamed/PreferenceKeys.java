package unnamed;

/** Keys of preferences stored by more than one caller. */
public final class PreferenceKeys {
    /** A single long value written by LongMatcher kind 4. */
    public static final PreferenceKey VALUE = new PreferenceKey("value");

    private PreferenceKeys() {
    }
}
