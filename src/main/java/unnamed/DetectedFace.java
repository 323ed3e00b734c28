package unnamed;

import android.graphics.Rect;

/** A face found in a frame: its bounding box in the frame's pixels. */
public final class DetectedFace {
    public final Rect bounds;

    public DetectedFace(Rect bounds) {
        this.bounds = bounds;
    }
}
