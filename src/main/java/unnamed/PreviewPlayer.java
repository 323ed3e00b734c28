package unnamed;

import android.net.Uri;

/**
 * A preview player for one media uri; it is ready once its source has loaded.
 */
public final class PreviewPlayer {
    public Uri source;
    public boolean ready;

    /** Points the player at a new source; it is not ready until that loads. */
    public void setSource(Uri uri) {
        this.source = uri;
        this.ready = false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
