package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The viewer's own handle, kept on the phone (prefs "self_handle") and cached per process once
 * read. Stored lowercase without "@", or null when the viewer has no active handle.
 */
public final class HandleStore {
    public static String handle;
    public static boolean loaded;

    private HandleStore() {
    }

    public static void saveHandle(Context context, String value) {
        String normalized = value != null ? Strings.removePrefix(value.trim(), "@").toLowerCase(Locale.ROOT) : null;
        context.getApplicationContext().getSharedPreferences("self_handle", 0).edit().putString("handle", normalized).apply();
        handle = normalized;
        loaded = true;
    }
}
