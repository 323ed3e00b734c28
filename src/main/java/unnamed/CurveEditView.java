/*
 * Draws a clip's speed ramp inside an 8dp padded box. setPoints stores the ramp and asks for a
 * redraw. onDraw maps each point's x linearly across the width and its speed through yFor, then
 * draws the dashed 1x guide, the ramp line and a dot on each point.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a clip's speed ramp ({@link RampPoint}s: x across the clip 0..1, y the speed there) as a
 * line over the clip's length, with normal speed (1x) as a dashed middle line. Speeds are drawn
 * on a log scale from 0.25x (bottom) to 4x (top). No ramp draws the flat 1x line.
 */
public final class CurveEditView extends View {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List points = new ArrayList();

    public CurveEditView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2.0F * density);
        line.setColor(0xFFFF5A7A);
        guide.setStyle(Paint.Style.STROKE);
        guide.setStrokeWidth(1.0F * density);
        guide.setColor(0x55FFFFFF);
        // Dashes are 6dp on and 4dp off, scaled by screen density like the stroke widths.
        guide.setPathEffect(new android.graphics.DashPathEffect(new float[]{6.0F * density, 4.0F * density}, 0.0F));
        dot.setColor(0xFFFFFFFF);
    }

    /**
     * A null list becomes an empty one, so onDraw's isEmpty check never meets null.
     */
    public void setPoints(List points) {
        this.points = points != null ? points : new ArrayList();
        invalidate();
    }

    /**
     * Maps speed to y by its log2. The speed is first clamped to 0.25..4, so log2 lies in -2..2
     * and (log + 2) / 4 lies in 0..1. Speed 2 gives log 1 and 0.75, so y = top + height * 0.25; 1x
     * lands at mid-height, and 8x draws at the top like 4x.
     */
    private float yFor(float speed, float top, float height) {
        double log = Math.log(Math.max(0.25F, Math.min(4.0F, speed))) / Math.log(2.0);
        return (float) (top + height * (1.0 - (log + 2.0) / 4.0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8.0F * getResources().getDisplayMetrics().density;
        float left = pad;
        float top = pad;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        // A view smaller than the padding has no room to draw.
        if (width <= 0 || height <= 0) {
            return;
        }
        float mid = yFor(1.0F, top, height);
        canvas.drawLine(left, mid, left + width, mid, guide);
        // With no ramp, the solid line is drawn over the guide at 1x.
        if (points.isEmpty()) {
            canvas.drawLine(left, mid, left + width, mid, line);
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // Each element must be a RampPoint, or this cast throws while drawing.
            RampPoint p = (RampPoint) points.get(i);
            float x = left + width * p.x;
            float y = yFor(p.y, top, height);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, line);
        // Dots go on after the path so they sit on top of the line.
        for (Object o : points) {
            RampPoint p = (RampPoint) o;
            canvas.drawCircle(left + width * p.x, yFor(p.y, top, height), 3.0F * getResources().getDisplayMetrics().density, dot);
        }
    }
}
