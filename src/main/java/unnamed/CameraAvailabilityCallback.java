/*
 * Turns both camera availability events into one change signal. Each event runs the same Runnable
 * and ignores which camera id changed, so the receiver has to query the current state itself.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

/** Tells {@link #onChange} whenever a camera becomes available or unavailable. */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final Runnable onChange;

    public CameraAvailabilityCallback(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        onChange.run();
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        onChange.run();
    }
}
