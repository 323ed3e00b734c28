package unnamed;

import android.content.SharedPreferences;

/** Hands out the SharedPreferences that preference-backed values read and write. */
public class PrefsProvider {
    public final SharedPreferences preferences;

    public PrefsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
