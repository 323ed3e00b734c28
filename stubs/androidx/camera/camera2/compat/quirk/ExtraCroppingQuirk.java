// Stands in for CameraX's device quirk ExtraCroppingQuirk (camera-camera2, not served here).
// The app reads its table of Samsung models whose camera output is cropped further: model to the
// SDK levels it applies on (null: every level).
package androidx.camera.camera2.compat.quirk;

import android.util.Range;

import java.util.LinkedHashMap;

public final class ExtraCroppingQuirk {
    public static final LinkedHashMap<String, Range<Integer>> a = new LinkedHashMap<>();

    static {
        a.put("SM-T580", null);
        a.put("SM-J710MN", new Range<>(21, 26));
        a.put("SM-A320FL", null);
        a.put("SM-G570M", null);
        a.put("SM-G610F", null);
        a.put("SM-G610M", new Range<>(21, 26));
    }

    private ExtraCroppingQuirk() {
    }
}
