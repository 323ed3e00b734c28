/*
 * Caches one key of the owner's SharedPreferences. get reads storage only on its first call, and
 * set writes through apply while updating the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;

/** A string kept in the analytics preferences; read once, then cached. */
public final class StringPreference {
    public final PrefsProvider owner;
    public final String key;
    private boolean loaded;
    private String value;

    public StringPreference(PrefsProvider owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public String get() {
        // A stored null is cached too, so a missing key is not looked up again.
        if (!loaded) {
            loaded = true;
            value = owner.getPreferences().getString(key, null);
        }
        return value;
    }

    public void set(String newValue) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putString(key, newValue);
        editor.apply();
        value = newValue;
        loaded = true;
    }
}
