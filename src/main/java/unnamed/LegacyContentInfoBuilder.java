package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds received-content descriptions on API levels before 31, field by field. */
public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    /** Where the content came from, for example 3 for drag and drop. */
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source)
                .setFlags(flags)
                .setLinkUri(linkUri)
                .setExtras(extras)
                .build();
    }
}
