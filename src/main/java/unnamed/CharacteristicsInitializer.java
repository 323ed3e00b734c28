package unnamed;

import android.os.Build;

import java.util.Collections;

/**
 * Reads one fact of an extension mode from its camera's CameraExtensionCharacteristics, picked by
 * index: 0 the capture request keys, 1 the capture result keys (API 33 and up, else none), 2
 * whether postview images are offered, 3 whether capture progress is reported (API 34 and up,
 * else false).
 */
public final class CharacteristicsInitializer implements Action2 {
    public final ExtensionCharacteristicsHolder holder;
    public final int index;

    public CharacteristicsInitializer(ExtensionCharacteristicsHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public Object invoke() {
        int extension = holder.position;
        switch (index) {
            case 0:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? holder.characteristics.getAvailableCaptureRequestKeys(extension) : Collections.emptySet();
            case 1:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? holder.characteristics.getAvailableCaptureResultKeys(extension) : Collections.emptySet();
            case 2:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && holder.characteristics.isPostviewAvailable(extension);
            default:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && holder.characteristics.isCaptureProcessProgressAvailable(extension);
        }
    }
}
