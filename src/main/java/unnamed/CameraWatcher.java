package unnamed;

import android.hardware.camera2.CameraManager;

/** Watches the cameras of one {@link CameraManager}. */
public final class CameraWatcher {
    public final CameraManager cameraManager;

    public CameraWatcher(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
