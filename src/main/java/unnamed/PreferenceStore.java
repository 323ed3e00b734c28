package unnamed;

import android.content.SharedPreferences;

/**
 * One string setting kept in its own preferences file under {@link #VALUE_KEY}. The caller writes
 * it through an editor; onSaved then keeps the new value as the current one.
 */
public final class PreferenceStore {
    public static final String VALUE_KEY = "value";

    /** The value last saved; null until something is saved. */
    public String value;

    /** The value was written into editor (which the caller applies). */
    public void onSaved(SharedPreferences.Editor editor, String value) {
        this.value = value;
    }
}
