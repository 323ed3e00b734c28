package unnamed;

import androidx.core.view.ContentInfoCompat;

/** Builds the description of content being received by a view (from a drop or a paste). */
public interface ContentInfoBuilder {
    ContentInfoCompat build();
}
