/*
 * Wraps the Uri carried as an EventHandler's payload, with equality and hash code based on that
 * Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriHolder {
    public static final String FIELD_URI;
    public final Uri uri;

    static {
        String info = MediaUtil.DEVICE_INFO;
        // Integer.toString(0, 36) is "0", so FIELD_URI is the key "0".
        FIELD_URI = Integer.toString(0, 36);
    }

    public UriHolder(final EventHandler source) {
        // payload must be a Uri; any other type throws ClassCastException.
        this.uri = (Uri) source.payload;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof UriHolder) {
                if (this.uri.equals(((UriHolder) o).uri)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode() * 31;
    }
}
