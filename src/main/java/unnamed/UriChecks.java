package unnamed;

import android.net.Uri;

/** Checks on image uris. */
public final class UriChecks {
    private UriChecks() {
    }

    /** Whether uri names an app asset (file:///android_asset/...). */
    public static boolean isHandled(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
