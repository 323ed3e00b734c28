// Stands in for CameraX's device quirk ExtraSupportedSurfaceCombinationsQuirk (camera-camera2, not
// served here). The app reads its tables of devices that support extra LEVEL_3 stream
// combinations: c holds Google models, d Samsung model names.
package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ExtraSupportedSurfaceCombinationsQuirk {
    public static final Set<String> c = new HashSet<>(Arrays.asList(
            "PIXEL 6", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO", "PIXEL 8", "PIXEL 8 PRO"));
    public static final Set<String> d = new HashSet<>(Arrays.asList(
            "SM-S921", "SC-51E", "SCG25", "SM-S926", "SM-S928", "SC-52E", "SCG26"));

    private ExtraSupportedSurfaceCombinationsQuirk() {
    }
}
