/*
 * Describes one camera to its callers: identity, lens facing, sensor orientation, output formats
 * and sizes, fps ranges, state and listener and capture-callback hooks. Implementations supply the
 * abstract getters. The two default methods build on them: setGlobalConfig writes a static field
 * shared by every implementation, and isSupported reads getRawData.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.util.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraInfo {
    default CameraInfo self() {
        return this;
    }

    default void setGlobalConfig(TimelineRefresher callback) {
        // getClass() makes a null callback throw NullPointerException before the shared field is
        // overwritten.
        callback.getClass();
        // The field is static, so the most recent call from any CameraInfo replaces the refresher
        // for all of them.
        GlobalConfig.refresher = callback;
    }

    /** The camera's encoder profiles provider. */
    ProfileProvider getCharacteristics();

    List getSupportedModes();

    void addListener(Executor executor, CameraCallback listener);

    TimeSource getTimeSource();

    List getFormats(int format);

    Set getStreamIds();

    Set getKeys();

    boolean isHardwareLevelFull();

    void setCaptureCallback(CaptureCallback callback);

    /** The camera state, as observable data. */
    androidx.lifecycle.LiveData getCameraState();

    Set getPhysicalIds();

    int getLensFacing();

    boolean hasFlashUnit();

    boolean isBackFacing();

    String getCameraId();

    List getRanges(Range range);

    Rect getActiveArraySize();

    boolean isFocusSupported();

    int getSensorOrientation();

    ConnectionHandler getSensorInfo();

    String getImplementationType();

    List getOutputSizes(int format);

    int getRotationDegrees(int rotation);

    Object getRawData();

    /** Whether the camera records high-speed video (its raw data, when CameraCharacteristics, says so). */
    default boolean isSupported() {
        // The raw data may be any object; only a CameraCharacteristics can report capabilities.
        Object raw = getRawData();
        if (!(raw instanceof android.hardware.camera2.CameraCharacteristics)) {
            return false;
        }
        int[] caps = ((android.hardware.camera2.CameraCharacteristics) raw).get(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // A null capability array means none are reported, so the result falls through to false.
        if (caps != null) {
            for (int cap : caps) {
                // This is a linear scan, and the first match returns true.
                if (cap == android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) {
                    return true;
                }
            }
        }
        return false;
    }
}
