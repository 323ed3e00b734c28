/*
 * Caches one boolean stored in the owner's SharedPreferences. The first getValue reads the stored
 * value, or defaultValue if there is none. setValue writes through with apply and updates the
 * cached value. It does not set loaded, so a getValue that has not yet run still reads from the
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference
{

    public final PrefsProvider owner;
    public final String key;
    public final boolean defaultValue;

    public boolean value;
    public boolean loaded;

    public BooleanPreference(PrefsProvider owner, String key, boolean defaultValue)
    {
        this.owner = owner;
        Preconditions2.checkNotNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue()
    {
        if(!loaded)
        {
            // The flag is set before the read, so later calls return the cached value without
            // touching the preferences.
            loaded = true;
            value = owner.getPreferences().getBoolean(key, defaultValue);
        }

        return value;
    }

    public final void setValue(boolean newValue)
    {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putBoolean(key, newValue);
        editor.apply();
        value = newValue;
    }
}
