/*
 * Draws text onto a fixed-size canvas overlay for each frame. The canvas is cleared first, and the
 * playback time is passed in seconds to TextFrameDrawer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

public final class TimedTextRenderer extends CanvasOverlay {
    public final int frameWidth;
    public final int frameHeight;
    public final String text;
    public final Context context;

    public TimedTextRenderer(int width, int height, Context context, String text) {
        frameWidth = width;
        frameHeight = height;
        this.text = text;
        this.context = context;
        // Also sets the overlay's inherited width and height to the same size.
        this.width = width;
        this.height = height;
    }

    @Override
    public final void drawFrame(Canvas canvas, long playbackTimeMicros) {
        // CLEAR mode turns every pixel transparent, so text from an earlier frame does not remain.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Microseconds are divided by 1E06 as a double, so 2500000 becomes 2.5 seconds.
        TextFrameDrawer.draw(canvas, frameWidth, frameHeight, text, playbackTimeMicros / 1E06, context);
    }
}
