package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * The capture result of one camera frame; its metadata is read by key from the same result.
 */
public final class CameraFrameData {
    /** The frame's capture result (frame number, metadata). */
    public final CaptureResult result;
    /** Same as {@link #result}. */
    public final CaptureResult captureResult;
    /** Same as {@link #result}, read with get(key). */
    public final CaptureResult metadata;

    public CameraFrameData(CaptureResult result) {
        this.result = result;
        this.captureResult = result;
        this.metadata = result;
    }
}
