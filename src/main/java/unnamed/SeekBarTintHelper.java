/*
 * Gives a seek bar a tick mark drawable, optionally tinted, and draws it at every step of the
 * bar's track. applyAttributes reads the thumb, tint and tick mark from the style and then calls
 * setTickMark. setTickMark applies the tint only when a drawable is installed, so the tint must
 * already be set by then. drawOverlay reads the stored drawable on each draw.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dranotix.meetup.R;

/**
 * Gives a seek bar tick marks: a drawable, optionally tinted, drawn at every step of its range.
 */
public final class SeekBarTintHelper {
    public final SeekBar view;
    /** The tick mark, or null when none is set. */
    public Drawable drawable;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public SeekBarTintHelper(SeekBar view) {
        this.view = view;
    }

    /** Reads the thumb and tick mark attributes of the view's style. */
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        try {
            Drawable thumb = a.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
            if (thumb != null) {
                view.setThumb(thumb);
            }
            if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
                tintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            }
            if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
                tintMode = ViewUtils.toPorterDuffMode(a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1));
            }
            // The tint list and mode are read above this call because setTickMark applies them
            // only at this moment.
            setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        } finally {
            a.recycle();
        }
    }

    public void setTickMark(Drawable tickMark) {
        // Clears the old drawable's callback so it no longer invalidates this view.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        drawable = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(view);
            tickMark.setLayoutDirection(view.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(view.getDrawableState());
            }
            if (tintList != null) {
                tickMark.setTintList(tintList);
            }
            if (tintMode != null) {
                tickMark.setTintMode(tintMode);
            }
        }
        view.invalidate();
    }

    /** Draws one tick mark per step of the range, evenly spread over the track. */
    public void drawOverlay(Canvas canvas) {
        Drawable tick = drawable;
        if (tick == null) {
            return;
        }
        int count = view.getMax();
        // A max of 0 or 1 draws no ticks.
        if (count <= 1) {
            return;
        }
        int w = tick.getIntrinsicWidth();
        int h = tick.getIntrinsicHeight();
        // A negative intrinsic size, meaning no intrinsic size, gives a half-extent of 1, so the
        // box is 2 pixels wide.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tick.setBounds(-halfW, -halfH, halfW, halfH);
        // For example, width 220, padding 10 on each side and max 4 give a spacing of 50.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        // Moves the origin to the track's left edge at mid-height; the bounds set above are
        // centred on that origin.
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        // Draws count + 1 ticks, both ends included: x = 10, 60, 110, 160 and 210 in the example.
        for (int i = 0; i <= count; i++) {
            tick.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
