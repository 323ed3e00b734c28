/*
 * Supplies extractor arrays; by default the URI-and-map variant ignores both arguments and calls
 * createExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    Extractor[] createExtractors();

    default Extractor[] createExtractorsForUri(Uri uri, Map map) {
        return createExtractors();
    }
}
