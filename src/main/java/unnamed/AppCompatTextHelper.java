/*
 * Keeps a text view's compound-drawable tint list and mode in two fields, which loadFromAttributes
 * fills from styled attributes and the setters overwrite. The setters only store the value, so
 * nothing on screen changes until applyCompoundDrawablesTint runs. loadFromAttributes calls that
 * method itself once parsing ends.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * Tints a text view's compound drawables with the tint list and mode from drawableTint and
 * drawableTintMode or the support setters.
 */
public final class AppCompatTextHelper {
    public final TextView view;
    public ColorStateList drawableTintList;
    public PorterDuff.Mode drawableTintMode;

    public AppCompatTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // An attribute that is absent leaves its field unchanged, so a value set earlier through a
        // setter survives. The finally block recycles the TypedArray even when a read throws.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                drawableTintList = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTintMode)) {
                // The -1 default is never used, because this read only runs once hasValue has
                // confirmed that a value exists.
                drawableTintMode = ViewUtils.toPorterDuffMode(a.getInt(R.styleable.AppCompatTextView_drawableTintMode, -1));
            }
        } finally {
            a.recycle();
        }
        applyCompoundDrawablesTint();
    }

    public void setCompoundDrawablesTintList(ColorStateList tint) {
        this.drawableTintList = tint;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return drawableTintList;
    }

    public void setCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.drawableTintMode = mode;
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return drawableTintMode;
    }

    /** Tints every compound drawable (absolute and relative) for the view's current state. */
    public void applyCompoundDrawablesTint() {
        // With neither field set, the method returns early and the drawables keep whatever tint
        // they already had.
        if (drawableTintList == null && drawableTintMode == null) {
            return;
        }
        tint(view.getCompoundDrawables());
        // A drawable found in both arrays is tinted twice with the same values.
        tint(view.getCompoundDrawablesRelative());
    }

    private void tint(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            // Each part is applied only when it is set, so a tint list with no mode leaves the
            // drawable's own mode in place.
            if (drawableTintList != null) {
                drawable.setTintList(drawableTintList);
            }
            if (drawableTintMode != null) {
                drawable.setTintMode(drawableTintMode);
            }
            // A stateful drawable is given the view's current drawable state so that it shows the
            // tint list's colour for that state.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
        }
    }
}
