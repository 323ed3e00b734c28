/*
 * Immutable record of a content Uri together with its MediaSourceType and a display name.
 */
package unnamed;

import android.net.Uri;

public final class MediaSource {
    public final Uri uri;
   public final MediaSourceType type;
   public final String displayName;

   public MediaSource(Uri uri, MediaSourceType type, String displayName) {
      this.uri = uri;
      this.type = type;
      this.displayName = displayName;
   }
}
