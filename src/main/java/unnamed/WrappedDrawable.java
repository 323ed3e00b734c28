/*
 * Passes drawing, bounds, alpha and color filter on to the wrapped drawable, and passes that
 * drawable's invalidate and schedule requests up through this drawable's own callback, so a
 * wrapped animation redraws its host. With no wrapped drawable it draws nothing and reports itself
 * transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws the drawable it wraps at its own bounds; the wrapped drawable's
 * invalidations and scheduling reach this drawable's callback through callback.
 */
public final class WrappedDrawable extends Drawable {
    public Drawable wrapped;
    /**
     * Set on the wrapped drawable by the constructor; each method ignores who and relays to this
     * drawable's invalidateSelf, scheduleSelf or unscheduleSelf, which do nothing while this
     * drawable has no callback of its own.
     */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public WrappedDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
        if (wrapped != null) {
            wrapped.setCallback(this.callback);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.wrapped != null) {
            this.wrapped.draw(canvas);
        }
    }

    /**
     * Copies each new bounds into the wrapped drawable, so it draws over the same area as this
     * one.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        if (this.wrapped != null) {
            this.wrapped.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.wrapped != null) {
            this.wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.wrapped != null) {
            this.wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return this.wrapped != null ? this.wrapped.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
