package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Live preview of a collage: the largest rectangle of the spec's aspect ratio that fits the view,
 * drawn by {@link CollageRenderer} exactly as the export draws it.
 */
public final class CollageView extends View {
    private CollageSpec spec;
    private List bitmaps = new ArrayList();

    public CollageView(Context context) {
        super(context);
    }

    public void setSpec(CollageSpec spec) {
        this.spec = spec;
        invalidate();
    }

    /** One bitmap (or null) per tile, in tile order. */
    public void setBitmaps(List bitmaps) {
        this.bitmaps = bitmaps != null ? bitmaps : new ArrayList();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spec == null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0f || h <= 0f) {
            return;
        }
        float ratio = spec.aspectRatio != null ? spec.aspectRatio.value : 1f;
        float fw = w;
        float fh = w / ratio;
        if (fh > h) {
            fh = h;
            fw = h * ratio;
        }
        float left = getPaddingLeft() + (w - fw) / 2f;
        float top = getPaddingTop() + (h - fh) / 2f;
        CollageRenderer.drawTiles(canvas, new RectF(left, top, left + fw, top + fh), bitmaps, spec);
    }
}
