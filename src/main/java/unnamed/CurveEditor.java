package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a colour curve: points (input, output) on a 0..255 grid, joined by straight lines and
 * drawn in the channel's tint over a light grid.
 */
public final class CurveEditor extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<Pair2> points = new ArrayList<>();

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
