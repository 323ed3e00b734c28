/*
 * Reads the whole uri into an ImageSource; the stream closes on every path, and an IOException
 * leaves wrapped as an UncheckedIOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Fetches an image's bytes from a uri: kind 0 an app asset, 1 a content uri, 2 an android.resource uri. */
public final class UriFetcher implements DataFetcher {
    public final Uri uri;
    public final FetchOptions options;
    public final int kind;

    public UriFetcher(Uri uri, FetchOptions options, int kind) {
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object resolve(Continuation cont) {
        // Kind 0 drops the "/android_asset/" prefix, so "/android_asset/img/a.png" opens asset
        // "img/a.png"; other kinds use the content resolver.
        try (InputStream in = kind == 0
                ? options.context.getAssets().open(uri.getPath().substring("/android_asset/".length()))
                : options.context.getContentResolver().openInputStream(uri)) {
            // The content resolver can return null rather than throw.
            if (in == null) {
                throw new IOException("Unable to open '" + uri + "'.");
            }
            return new ImageSource(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
