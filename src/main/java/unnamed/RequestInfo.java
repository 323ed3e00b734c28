package unnamed;

import android.net.Uri;

/**
 * What a media request asks for: the uri of the media, when known.
 */
public final class RequestInfo {
    /** A request with nothing in it. */
    public static final RequestInfo EMPTY = new RequestInfo(null);

    public final Uri uri;
    /** Named-request role: the name parts (source, then the second source when there is one) and the parameters. */
    public final java.util.List<String> parts;
    public final RequestParams params;

    public RequestInfo(Uri uri) {
        this.uri = uri;
        this.parts = null;
        this.params = null;
    }

    public RequestInfo(java.util.List<String> parts, RequestParams params) {
        this.uri = null;
        this.parts = parts;
        this.params = params;
    }
}
