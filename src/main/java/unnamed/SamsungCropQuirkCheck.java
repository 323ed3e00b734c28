/*
 * Decides whether the running device needs the extra cropping quirk. The device must report
 * Samsung as manufacturer or brand, and its model, upper-cased with the root locale, must be a key
 * in ExtraCroppingQuirk's model table.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class SamsungCropQuirkCheck {
    public static boolean needsCroppingQuirk() {
        if (!(Build.MANUFACTURER.equalsIgnoreCase("Samsung")
            || Build.BRAND.equalsIgnoreCase("Samsung"))) {
            return false;
        }

        LinkedHashMap<String, Range<Integer>> models = ExtraCroppingQuirk.a;
        String modelUpper = Build.MODEL.toUpperCase(Locale.ROOT);
        if (!models.containsKey(modelUpper)) {
            return false;
        }

        String model = Build.MODEL.toUpperCase(Locale.ROOT);
        Range<Integer> versionRange = models.get(model);

        // A null range for a listed model qualifies every API level; otherwise the SDK level must
        // fall inside the range.
        if (versionRange != null) {
            return versionRange.contains(Build.VERSION.SDK_INT);
        }
        return true;
    }
}
