package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Builds a capture request's config: its surfaces, options, template type (-1: none), tags (a
 * MutableTagBundle) and capture callbacks.
 */
public final class CaptureRequestConfigBuilder {
    public final Object surfaces = new HashSet<CaptureOutputSurface>();
    public MutableCameraOptionBundle options = MutableCameraOptionBundle.create();
    public int templateType = -1;
    public final Object tags = MutableTagBundle.create();
    public final ArrayList<CaptureCallbackHolder> callbacks = new ArrayList<>();

    /** Adds each callback not added yet. */
    public void addAllCallbacks(Collection added) {
        for (Object callback : added) {
            addCallback((CaptureCallbackHolder) callback);
        }
    }

    /** Adds callback unless it was added already. */
    public void addCallback(CaptureCallbackHolder callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    /** Sets the request options' values over those set so far. */
    public void addRequestOptions(CaptureRequestOptions requestOptions) {
        for (java.util.Map.Entry<CameraOption, Object> entry : requestOptions.options.options.entrySet()) {
            this.options.insert(entry.getKey(), entry.getValue());
        }
    }
}
