package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * One capture request being processed: its id, its completion and shutter state, and how its image
 * is to be processed (crop, rotation and sensor-to-buffer transform).
 */
public final class ProcessingRequest {
    public final int id;
    public final RequestState state;
    public final CaptureState captureState = new CaptureState();
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBuffer;

    public ProcessingRequest(int id, RequestState state, Rect cropRect, int rotationDegrees, Matrix sensorToBuffer) {
        this.id = id;
        this.state = state;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBuffer = sensorToBuffer;
    }
}
