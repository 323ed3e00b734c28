package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a colour curve: points (input, output) on a 0..255 grid, joined by straight lines and
 * drawn in the channel's tint over a light grid. A finger drags the nearest point (a touch away
 * from every point adds one there); each move hands the points to {@link #onPointsChanged}.
 */
public final class CurveEditor extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<Pair2> points = new ArrayList<>();
    private int dragged = -1;
    /** Told the points (a List of Pair2) after each move of a dragged point. */
    public ResultCallback9 onPointsChanged;

    public CurveEditor(Context context) {
        super(context);
        gridPaint.setColor(0x33FFFFFF);
        gridPaint.setStrokeWidth(1.0f);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(3.0f);
        curvePaint.setColor(-1);
        pointPaint.setColor(-1);
    }

    /** Replaces the curve's points, each a Pair2 of floats (input, output) in 0..255. */
    public void setPoints(List points) {
        this.points = new ArrayList<>(points);
        invalidate();
    }

    public List getPoints() {
        return points;
    }

    /** Colour of the curve and its points. */
    public void setTint(int color) {
        curvePaint.setColor(color);
        pointPaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = Math.max(1, getWidth());
        float h = Math.max(1, getHeight());
        float x = Math.max(0.0f, Math.min(255.0f, event.getX() / w * 255.0f));
        float y = Math.max(0.0f, Math.min(255.0f, (h - event.getY()) / h * 255.0f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The sheet's scroll view must not take the drag away from the curve.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                dragged = -1;
                float best = 20.0f;
                int at = 0;
                for (int i = 0; i < points.size(); i++) {
                    float px = ((Number) points.get(i).first).floatValue();
                    float d = (float) Math.hypot(px - x, ((Number) points.get(i).second).floatValue() - y);
                    if (d < best) {
                        best = d;
                        dragged = i;
                    }
                    if (px < x) {
                        at = i + 1;
                    }
                }
                if (dragged < 0) {
                    points.add(at, new Pair2(x, y));
                    dragged = at;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    // The end points keep their input; inner points stay between their neighbours.
                    float px = ((Number) points.get(dragged).first).floatValue();
                    if (dragged > 0 && dragged < points.size() - 1) {
                        px = Math.max(((Number) points.get(dragged - 1).first).floatValue() + 1.0f,
                                Math.min(((Number) points.get(dragged + 1).first).floatValue() - 1.0f, x));
                    }
                    points.set(dragged, new Pair2(px, y));
                    invalidate();
                    if (onPointsChanged != null) {
                        onPointsChanged.invoke(points);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(w * i / 4.0f, 0.0f, w * i / 4.0f, h, gridPaint);
            canvas.drawLine(0.0f, h * i / 4.0f, w, h * i / 4.0f, gridPaint);
        }
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            Pair2 p = points.get(i);
            float x = ((Number) p.first).floatValue() / 255.0f * w;
            float y = h - ((Number) p.second).floatValue() / 255.0f * h;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 6.0f, pointPaint);
        }
        canvas.drawPath(path, curvePaint);
    }
}
