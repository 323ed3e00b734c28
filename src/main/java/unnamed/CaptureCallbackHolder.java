package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** A camera2 capture callback added to a capture request. */
public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
