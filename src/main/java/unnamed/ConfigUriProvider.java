package unnamed;

import android.net.Uri;

/**
 * The content URI the measurement flags are configured under.
 */
public final class ConfigUriProvider {
    private static final Uri URI = Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");

    private ConfigUriProvider() {
    }

    public static Uri getUri() {
        return URI;
    }

    public static Uri contentUri() {
        return URI;
    }
}
