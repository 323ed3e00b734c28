package unnamed;

import android.content.SharedPreferences;

/**
 * A one-argument callback picked by kind. Kind 10 writes one string entry (first = key,
 * second = value) into the preferences editor it gets.
 */
public final class PrefsEntry implements ResultCallback9 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PrefsEntry(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ((SharedPreferences.Editor) value).putString((String) first, (String) second);
        return KotlinUnit.INSTANCE;
    }
}
