package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/** Builds a DataSpec field by field; build runs the DataSpec checks. */
public final class DataSpecBuilder {
    public Uri uri;
    public long uriPosition;
    /** 1 is GET, 2 POST, 3 HEAD. */
    public int httpMethod = 1;
    public byte[] httpBody;
    public Map<String, String> httpRequestHeaders = Collections.emptyMap();
    public long position;
    /** -1 when the length is unknown. */
    public long length = -1L;
    public String key;
    public int flags;

    public DataSpec build() {
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        return new DataSpec(uri, uriPosition, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags);
    }
}
