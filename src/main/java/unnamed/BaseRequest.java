package unnamed;

import android.os.Bundle;
import android.util.Size;

import java.util.List;

/**
 * A request with two forms. A still capture: the output size, request code, name, the listeners
 * of its result, failure, progress and stages, and extra items. An activity request: the host, the
 * request code and its extras, with onResult and shouldFinish for the answer.
 */
public abstract class BaseRequest implements CaptureRequestSpec {
    public final Size size;
    public final int requestCode;
    public final String name;
    public final ResponseListener responseListener;
    public final ErrorListener errorListener;
    public final ProgressListener progressListener;
    public final StatusListener statusListener;
    public final List items;
    public final Object host;
    public final Bundle extras;

    public BaseRequest(Size size, int requestCode, String name, ResponseListener responseListener, ErrorListener errorListener,
            ProgressListener progressListener, StatusListener statusListener, List items) {
        this.size = size;
        this.requestCode = requestCode;
        this.name = name;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        this.statusListener = statusListener;
        this.items = items;
        this.host = null;
        this.extras = null;
    }

    public BaseRequest(Object host, int requestCode, Bundle extras) {
        this.size = null;
        this.requestCode = requestCode;
        this.name = null;
        this.responseListener = null;
        this.errorListener = null;
        this.progressListener = null;
        this.statusListener = null;
        this.items = null;
        this.host = host;
        this.extras = extras;
    }

    /** An activity request's answer; a capture request has none. */
    public void onResult(ResultCode result) {
    }

    /** Whether the host finishes once the request is answered; false unless a request says so. */
    public boolean shouldFinish() {
        return false;
    }
}
