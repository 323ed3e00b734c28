/*
 * Renders a clip frame into an offscreen ARGB_8888 bitmap sized at construction, then paints that
 * bitmap onto the caller's canvas. draw adds timeOffset to the frame time and passes the bitmap,
 * project, context and media provider to ClipRenderer.INSTANCE.renderFrame. The reverse flag
 * decides whether a track id and true are passed as well. The same bitmap is reused by every draw,
 * so the output size is fixed for the object's lifetime.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

public final class BitmapRenderEffect extends FrameEffect {

    public final long timeOffset;
    public final boolean reverse;
    public final Project effectParams;
    public final Context context;
    public final MediaProvider renderer;
    public final Track source;
    public final Bitmap bitmap;

    public BitmapRenderEffect(int width, int height, long timeOffset, boolean reverse,Project project, Context context,  MediaProvider renderer, Track source)
    {
        this.timeOffset = timeOffset;
        this.reverse = reverse;
        this.effectParams = project;
        this.context = context;
        this.renderer = renderer;
        this.source = source;

        // Allocated once and overwritten by each renderFrame call; createBitmap needs width and
        // height above zero.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        this.bitmap = bitmap;

        this.width = width;
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas, long timeInFrame) {
        canvas.getClass();

        // Example: timeOffset 2000 and timeInFrame 33 render the clip at 2033.
        long renderTimeMs = timeOffset + timeInFrame;

        // The reverse path passes no track id and false. source is dereferenced only when reverse is
        // false.
        if (reverse) {

            ClipRenderer renderer = ClipRenderer.INSTANCE;
            Bitmap bitmapF = bitmap;

            renderer.renderFrame(
                    bitmapF,
                    effectParams,
                    renderTimeMs,
                    context,
                    this.renderer,
                    null,
                    false
            );
        } else {

            ClipRenderer renderer = ClipRenderer.INSTANCE;
            Track sourceF = source;
            Bitmap bitmapF = bitmap;

            renderer.renderFrame(
                    bitmapF,
                    effectParams,
                    renderTimeMs,
                    context,
                    this.renderer,
                    sourceF.id,
                    true
            );
        }

        // CLEAR wipes the canvas first, so transparent pixels in the new frame do not show the
        // previous frame underneath.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }
}
