/*
 * Builds cache keys from URIs, and android.resource URIs also get the current night-mode bits,
 * since one resource can resolve differently in light and dark themes.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UriCacheKeyer implements KeyBuilder {
    @Override
    public final String buildKey(Object data, FetchOptions options) {
        Uri uri = (Uri) data;
        if (NullChecks.areEqual(uri.getScheme(), "android.resource")) {
            String key = String.valueOf(uri);
            Configuration configuration = options.context.getResources().getConfiguration();
            Bitmap.Config[] configArr = ImageUtils.SUPPORTED_CONFIGS;
            // 48 is Configuration.UI_MODE_NIGHT_MASK, so in night mode the key is the URI followed
            // by "-32".
            return key + "-" + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
