package unnamed;

import android.net.Uri;

/**
 * Continues an editor import once the file is local and its metadata read.
 */
public interface ImportCallback {
    /** Goes on with the imported file at uri; settings is null when its metadata could not be read. */
    void start(Uri uri, CompoundSettings settings);
}
