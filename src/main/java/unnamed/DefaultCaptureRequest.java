package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Adds nothing to BaseRequest and passes every argument to it unchanged.
 */
public final class DefaultCaptureRequest extends BaseRequest {
    public DefaultCaptureRequest(Size size, int i, String str, ResponseListener responseListener, ErrorListener errorListener, ProgressListener progressListener, StatusListener statusListener, List list) {
        super(size, i, str, responseListener, errorListener, progressListener, statusListener, list);
    }
}
