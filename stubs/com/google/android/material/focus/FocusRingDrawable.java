// Stands in for Material's FocusRingDrawable (newer than the served Material 1.13): a ring drawn
// around its bounds while its state is focused. t0 is how far the ring is shown (0 to 1; a
// FloatProperty animates it); q0 holds the layer whose outline the ring follows.
package com.google.android.material.focus;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.lang.ref.WeakReference;

public class FocusRingDrawable extends Drawable {
    /** The state set a new ring starts with (none). */
    public static final int[] z0 = new int[0];
    /** The transparent placeholder a ring is made over. */
    public static final ColorDrawable y0 = new ColorDrawable(Color.TRANSPARENT);

    public float t0;
    public WeakReference q0 = new WeakReference<>(null);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ConstantState state;
    private final RectF rect = new RectF();

    /** A ring in the theme's accent colour, over delegate (drawn below the ring). */
    public FocusRingDrawable(Context context, Drawable delegate) {
        this.state = null;
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF2962FF);
        a.recycle();
        init(color, 2f * context.getResources().getDisplayMetrics().density);
    }

    /** A ring made from a shared state (its width and colour are the defaults). */
    public FocusRingDrawable(ConstantState state, Resources res) {
        this.state = state;
        float density = res != null ? res.getDisplayMetrics().density : 1f;
        init(0xFF2962FF, 2f * density);
    }

    private void init(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    /** The focus ring in background: background itself, or a layer of it; null when it has none. */
    public static FocusRingDrawable c(Drawable background) {
        if (background instanceof FocusRingDrawable) {
            return (FocusRingDrawable) background;
        }
        if (background instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) background;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                FocusRingDrawable ring = c(layers.getDrawable(i));
                if (ring != null) {
                    return ring;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean focused = false;
        for (int s : stateSet) {
            if (s == android.R.attr.state_focused) {
                focused = true;
            }
        }
        float shown = focused ? 1f : 0f;
        if (shown == t0) {
            return false;
        }
        t0 = shown;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (t0 <= 0f) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        rect.set(getBounds());
        rect.inset(half, half);
        int alpha = paint.getAlpha();
        paint.setAlpha(Math.round(alpha * Math.min(1f, t0)));
        float radius = Math.min(rect.width(), rect.height()) / 4f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
