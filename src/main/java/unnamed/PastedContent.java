/*
 * Exposes the clip description of pasted content, two URIs and a data object, plus a release call.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface PastedContent {
    ClipDescription getDescription();

    Uri getUri();

    Object getData();

    Uri getDataUri();

    void release();
}
