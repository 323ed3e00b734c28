package unnamed;

import android.graphics.Rect;
import android.util.Size;

/** How an input is drawn into an output surface: its size, crop, camera, rotation and mirroring. */
public final class OutputSurfaceSpec {
    public final Size resolution;
    public final Rect cropRect;
    /** The camera whose transform applies; null when the input carries none. */
    public final CameraHandle camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputSurfaceSpec(Size resolution, Rect cropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
