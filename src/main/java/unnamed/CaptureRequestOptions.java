package unnamed;

/** Capture-request options to add to a capture request's own options. */
public final class CaptureRequestOptions {
    public final CameraOptionBundle options;

    public CaptureRequestOptions(CameraOptionBundle options) {
        this.options = options;
    }
}
