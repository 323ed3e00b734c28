/*
 * Reads an http(s) image's bytes by opening the url with java.net.URL and wraps them in an
 * ImageSource. resolve starts fetch with no continuation; HttpFetchContinuation re-enters fetch
 * with the top bit of resumeFlags set, so that its stored resumeValue is handed on and nothing is
 * read again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/** Fetches an http(s) image's bytes. */
public final class HttpFetcher implements Fetcher {
    public final String url;
    public final FetchOptions options;
    public final CacheStore callFactory;
    public final CacheStore diskCache;
    public final boolean respectCacheHeaders;

    public HttpFetcher(String url, FetchOptions options, CacheStore callFactory, CacheStore diskCache,
            boolean respectCacheHeaders) {
        this.url = url;
        this.options = options;
        this.callFactory = callFactory;
        this.diskCache = diskCache;
        this.respectCacheHeaders = respectCacheHeaders;
    }

    @Override
    public Object resolve(Continuation cont) {
        return fetch(null);
    }

    /** Reads the url's bytes; when re-entered by its continuation, hands on the resumed result. */
    public Object fetch(HttpFetchContinuation continuation) {
        // The top bit marks a resumption: unwrapOrThrow rethrows a stored failure, and otherwise
        // the resumed value is returned as it is.
        if (continuation != null && (continuation.resumeFlags & Integer.MIN_VALUE) != 0) {
            ResultKt.unwrapOrThrow(continuation.resumeValue);
            return continuation.resumeValue;
        }
        // try-with-resources closes the stream on both paths, and any IOException from opening or
        // reading is rethrown unchecked.
        try (InputStream in = new URL(url).openStream()) {
            return new ImageSource(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
