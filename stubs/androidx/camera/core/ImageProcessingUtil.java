// Stands in for CameraX's ImageProcessingUtil (camera-core, not served here). The app reads only
// its count of images handed out for processing (a).
package androidx.camera.core;

public final class ImageProcessingUtil {
    public static int a;

    private ImageProcessingUtil() {
    }
}
