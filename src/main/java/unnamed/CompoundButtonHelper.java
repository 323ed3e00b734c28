package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.dranotix.meetup.R;

/**
 * Tints a compound button's button drawable with the tint list and mode from its attributes or
 * the support setters.
 */
public final class CompoundButtonHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    /** Set while applyButtonTint hands the tinted drawable back to the view, so it is not tinted again. */
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    /** Reads buttonCompat, buttonTint and buttonTintMode, then tints the button. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            int buttonId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
            if (buttonId != 0) {
                view.setButtonDrawable(ResourceCompatHelper.getDrawable(view.getContext(), buttonId));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                buttonTintList = a.getColorStateList(R.styleable.CompoundButton_buttonTint);
                hasButtonTint = true;
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                buttonTintMode = ViewUtils.toPorterDuffMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1));
                hasButtonTintMode = true;
            }
        } finally {
            a.recycle();
        }
        applyButtonTint();
    }

    /** Applies the set tint list and mode to the view's current button drawable. */
    public void applyButtonTint() {
        Drawable button = view.getButtonDrawable();
        if (button == null || !(hasButtonTint || hasButtonTintMode)) {
            return;
        }
        Drawable tinted = button.mutate();
        if (hasButtonTint) {
            tinted.setTintList(buttonTintList);
        }
        if (hasButtonTintMode) {
            tinted.setTintMode(buttonTintMode);
        }
        if (tinted.isStateful()) {
            tinted.setState(view.getDrawableState());
        }
        view.setButtonDrawable(tinted);
    }
}
