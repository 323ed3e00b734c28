/*
 * Adapts camera2 capture-session state callbacks to two listeners: a configured session goes to
 * configuredListener and a failed one goes to failedListener. Each callback null-checks the
 * session first, so a null session throws NullPointerException before any listener runs.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final SwitchingConsumer configuredListener;
    public final DispatchFunction failedListener;

    public CaptureSessionCallback(SwitchingConsumer configured, DispatchFunction failed) {
        this.configuredListener = configured;
        this.failedListener = failed;
    }

    @Override
	public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
            cameraCaptureSession.getClass();
            this.failedListener.invoke(cameraCaptureSession);
	}

	@Override
	public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
            cameraCaptureSession.getClass();
            this.configuredListener.invoke(cameraCaptureSession);
	}
}
