package unnamed;

import android.content.SharedPreferences;

/** Hands out the SharedPreferences that preference-backed values read and write. */
public class PrefsProvider {
    public final SharedPreferences preferences;
    /** Whether the app is in the background (analytics). */
    public final BooleanPreference flag;

    public PrefsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        this.flag = new BooleanPreference(this, "app_backgrounded", false);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
