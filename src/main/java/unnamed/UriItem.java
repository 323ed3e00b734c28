package unnamed;

import android.net.Uri;

/** A photo or video picked on the phone. */
public final class UriItem extends PendingItem {
    public final Uri uri;
    public final boolean isVideo;

    public UriItem(Uri uri, boolean isVideo) {
        this.uri = uri;
        this.isVideo = isVideo;
    }
}
