package unnamed;

import android.os.Handler;

/**
 * A DRM event listener with the handler its events are posted on.
 */
public final class DrmHolder {
    public Handler handler;
    public DrmEventListener listener;
}
