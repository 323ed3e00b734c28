/*
 * Builds an HttpFetcher for a Uri whose scheme is exactly http or https, passing along both cache
 * stores and the enabled flag; any other scheme yields null.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements FetcherFactory {
    public final CacheStore primaryCache;
    public final CacheStore secondaryCache;
    public final boolean enabled;

    public HttpUriFetcherFactory(CacheStore primaryCache, CacheStore secondaryCache, boolean enabled) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.enabled = enabled;
    }

    @Override
    public final Fetcher createFetcher(Object data, FetchOptions options) {
        // The cast assumes data is a Uri; any other type raises ClassCastException.
        Uri uri = (Uri)data;
        return !Intrinsics.areEqual(uri.getScheme(), "http") && !Intrinsics.areEqual(uri.getScheme(), "https") ? null : new HttpFetcher(uri.toString(), options, this.primaryCache, this.secondaryCache, this.enabled);
    }
}
