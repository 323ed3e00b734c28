/*
 * Works with an effect's flat list of coordinates: bounds reads the list as (x, y) pairs to get a
 * bounding rectangle, and xAt and yAt map one stored value into a rectangle by scaling it and
 * offsetting it from the rectangle's left or top edge.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

public abstract class FocusRects {
    // Bounding box of the effect's (x, y) point pairs, at least 0.001 wide and high.
    public static RectF bounds(EffectInstance effect) {
        // Calling getClass makes a null effect fail here.
        effect.getClass();
        ArrayList<Number> points = effect.points;
        if (points.size() < 2) {
            // With less than one full pair, a small square centered on (0.5, 0.5) is returned.
            return new RectF(0.45f, 0.45f, 0.55f, 0.55f);
        }
        int index = 0;
        // Mins start at 1 and maxes at 0, which assumes values in 0..1; if, say, every x is above
        // 1, minX stays at 1.
        float maxY = 0.0f;
        float maxX = 0.0f;
        float minX = 1.0f;
        float minY = 1.0f;
        while (true) {
            int next = index + 1;
            // The loop stops as soon as no y value follows, so an odd trailing value is ignored.
            if (next >= points.size()) {
                return new RectF(minX, minY, Math.max(maxX, 0.001f + minX), Math.max(maxY, 0.001f + minY));
            }
            float x = points.get(index).floatValue();
            float y = points.get(next).floatValue();
            if (x < minX) {
                minX = x;
            }
            if (x > maxX) {
                maxX = x;
            }
            if (y < minY) {
                minY = y;
            }
            if (y > maxY) {
                maxY = y;
            }
            index += 2;
        }
    }

    public static final float xAt(RectF rectF, EffectInstance effect, float scale, int index) {
        // index is a raw position in points, not a pair number.
        return rectF.left + (((Number) effect.points.get(index)).floatValue() * scale);
    }

    public static final float yAt(RectF rectF, EffectInstance effect, float scale, int index) {
        return rectF.top + (((Number) effect.points.get(index)).floatValue() * scale);
    }
}
