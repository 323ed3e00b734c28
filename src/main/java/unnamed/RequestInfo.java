package unnamed;

import android.net.Uri;

/**
 * What a media request asks for: the uri of the media, when known.
 */
public final class RequestInfo {
    /** A request with nothing in it. */
    public static final RequestInfo EMPTY = new RequestInfo(null);

    public final Uri uri;

    public RequestInfo(Uri uri) {
        this.uri = uri;
    }
}
