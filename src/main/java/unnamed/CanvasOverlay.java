package unnamed;

import android.graphics.Canvas;

/**
 * An overlay drawn with a Canvas over each video frame: the canvas is width x height and
 * drawFrame paints it for the frame's time.
 */
public abstract class CanvasOverlay {
    public int width;
    public int height;

    /** Paints the overlay for the frame shown at playbackTimeMicros. */
    public abstract void drawFrame(Canvas canvas, long playbackTimeMicros);
}
