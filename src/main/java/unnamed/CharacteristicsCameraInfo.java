package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Camera information read from the camera's characteristics. */
public final class CharacteristicsCameraInfo implements CameraInfoSource {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera does not report it. */
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
