/*
 * Draws debug keyline markers over a RecyclerView that uses a carousel layout manager. onDraw
 * first sets the stroke width from a dimension resource. It then draws one line for each entry of
 * keylines, and the axis of that line depends on the layout manager's G0() result.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselKeylineDrawer extends DrawingDecoration {
    /**
     * Created as an empty unmodifiable list, so no entries can be added through it.
     */
    public final List<KeylineMark> keylines;
    public final Paint debugPaint;
    
    public CarouselKeylineDrawer() {
        this.keylines = Collections.unmodifiableList((List<? extends KeylineMark>)new ArrayList<KeylineMark>());
        (this.debugPaint = new Paint()).setStrokeWidth(5.0f);
        // Starting colour; onDraw sets the colour again for each keyline.
        this.debugPaint.setColor(-65281);
    }
    
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView recyclerView) {
        // The resource width replaces the width of 5 set in the constructor.
        final float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        final Paint debugPaint = this.debugPaint;
        debugPaint.setStrokeWidth(dimension);
        final List<KeylineMark> keylines = this.keylines;
        for (final KeylineMark keyline : keylines) {
            final ThreadLocal tempValues = ColorConverter.tempValues;
            // Blends magenta towards blue at a fixed fraction of 0.
            final float weight = 1.0f - 0.0f;
            // The first colour has weight 1 and the blue colour weight 0, so each channel equals
            // the magenta channel and the paint keeps the constructor's colour.
            debugPaint.setColor(Color.argb(
                    (int)(Color.alpha(-65281) * weight + Color.alpha(-16776961) * 0.0f),
                    (int)(Color.red(-65281) * weight + Color.red(-16776961) * 0.0f),
                    (int)(Color.green(-65281) * weight + Color.green(-16776961) * 0.0f),
                    (int)(Color.blue(-65281) * weight + Color.blue(-16776961) * 0.0f)));
            // The layout manager must be a CarouselLayoutManager or the cast throws. A true G0()
            // gives a vertical line at x = 0 running from q.l() to q.f().
            if (((CarouselLayoutManager)recyclerView.getLayoutManager()).G0()) {
                final float top = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.l();
                final float bottom = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.f();
                canvas.drawLine(0.0f, top, 0.0f, bottom, debugPaint);
            }
            else {
                // Otherwise a horizontal line at y = 0 runs from q.i() to q.j().
                canvas.drawLine(((CarouselLayoutManager)recyclerView.getLayoutManager()).q.i(), 0.0f,
                        ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.j(), 0.0f, debugPaint);
            }
        }
    }
}
