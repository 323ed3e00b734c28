/*
 * Request that adds an image format to the base request's fields. The size is null-checked only
 * after the superclass constructor has already received it.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedRequest extends BaseRequest {
    public final CloudApi format;

    public SizedRequest(Size size, int i, String str, CloudApi imageFormat, ResponseListener listener, ErrorListener errorListener, ProgressListener progressListener, StatusListener statusListener, List list) {
        super(size, i, str, listener, errorListener, progressListener, statusListener, list);
        size.getClass();
        this.format = imageFormat;
    }
}
