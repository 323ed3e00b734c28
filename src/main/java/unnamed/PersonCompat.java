package unnamed;

import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A person shown in a notification: a caller or a message sender. */
public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    /** Stable key of the person, e.g. "handle:NAME"; null when there is none. */
    public String key;
    public boolean isImportant;

    /** The person as notification extras (the keys the platform's messaging style reads). */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("name", name);
        bundle.putBundle("icon", icon != null ? icon.toBundle() : null);
        bundle.putString("uri", null);
        bundle.putString("key", key);
        bundle.putBoolean("isBot", false);
        bundle.putBoolean("isImportant", isImportant);
        return bundle;
    }
}
