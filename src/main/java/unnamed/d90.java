package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** A camera2 capture callback added to a capture request. */
public final class d90 {
    public final CameraCaptureSession.CaptureCallback callback;

    public d90(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
