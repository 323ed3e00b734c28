/*
 * Tracks the ids of the cameras available now from CameraManager availability callbacks: an
 * available event adds the id, and an unavailable event removes it.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the ids of the cameras that are available now. */
public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final Set<String> available = new LinkedHashSet<>();

    @Override
    public void onCameraAvailable(String cameraId) {
        // Locking on the set itself lets code that reads it use the same monitor while iterating.
        synchronized (available) {
            // A repeated available event for the same id still leaves only one entry.
            available.add(cameraId);
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        synchronized (available) {
            available.remove(cameraId);
        }
    }
}
