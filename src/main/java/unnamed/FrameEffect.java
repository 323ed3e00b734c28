package unnamed;

import android.graphics.Canvas;

/** A drawing laid over every video frame of an export: its size, and what it draws at a frame's time. */
public abstract class FrameEffect {
    public int width;
    public int height;

    public abstract void draw(Canvas canvas, long timeInFrame);
}
