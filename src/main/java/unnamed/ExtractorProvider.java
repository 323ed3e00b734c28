package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    ContainerReader[] createExtractors();

    /**
     * By default the uri and map are ignored, giving the same result as createExtractors().
     */
    default ContainerReader[] createExtractorsForUri(Uri uri, Map map) {
        return createExtractors();
    }
}
