package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Builds a capture request's config: its surfaces (Z), options (m0), template type (Y, -1: none),
 * tags (o0, a MutableTagBundle) and capture callbacks.
 */
public final class mk2 {
    public final Object Z = new HashSet<CaptureOutputSurface>();
    public MutableCameraOptionBundle m0 = MutableCameraOptionBundle.create();
    public int Y = -1;
    public final Object o0 = MutableTagBundle.create();
    public final ArrayList<CaptureCallbackHolder> callbacks = new ArrayList<>();

    /** Adds each callback not added yet. */
    public void o(Collection added) {
        for (Object callback : added) {
            p((CaptureCallbackHolder) callback);
        }
    }

    /** Adds callback unless it was added already. */
    public void p(CaptureCallbackHolder callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    /** Sets the request options' values over those set so far. */
    public void q(CaptureRequestOptions requestOptions) {
        for (java.util.Map.Entry<CameraOption, Object> entry : requestOptions.options.options.entrySet()) {
            this.m0.insert(entry.getKey(), entry.getValue());
        }
    }
}
