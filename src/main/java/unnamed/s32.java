package unnamed;

/** Capture-request options to add to a capture request's own options. */
public final class s32 {
    public final CameraOptionBundle options;

    public s32(CameraOptionBundle options) {
        this.options = options;
    }
}
