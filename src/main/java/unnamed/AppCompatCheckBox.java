/*
 * A CheckBox that adds support-library tinting and emoji handling to the platform widget. The
 * constructor builds three helpers, for button tint, background tint and text or compound-drawable
 * tint, and each loads from the same attributes and default style. The emoji helper is created
 * lazily. Setters store a value on a helper and then reapply the tint. The drawable, background
 * and state hooks forward to the helpers, so tints are reapplied whenever the drawables or the
 * drawable state change. The helper fields are checked for null because the superclass constructor
 * can call these overrides before the fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

import androidx.appcompat.widget.ThemeUtils;

import com.dranotix.meetup.R;

public class AppCompatCheckBox extends CheckBox implements ButtonTintable {

    public final CompoundButtonHelper compoundButtonHelper;
    public final BackgroundTintHelper backgroundTintHelper;
    public final AppCompatTextHelper mTextHelper;
    public EmojiTextViewHelper mEmojiTextViewHelper;

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        // A constructor's first statement must be the super call, so the context check runs inside
        // a static method that is evaluated as a super argument. This lets the check act on the
        // context before the superclass uses it.
        super(checkedContext(context), attrs, R.attr.checkboxStyle);

        // This checks getContext(), the context the view kept, not the argument passed in.
        ThemeUtils.checkAppCompatTheme(this, getContext());

        // The helpers are built only after super returns. Any override the superclass constructor
        // triggered earlier saw null helpers and did nothing.
        compoundButtonHelper = new CompoundButtonHelper(this);
        compoundButtonHelper.loadFromAttributes(attrs, R.attr.checkboxStyle);

        backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attrs, R.attr.checkboxStyle);

        mTextHelper = new AppCompatTextHelper(this);
        mTextHelper.loadFromAttributes(attrs, R.attr.checkboxStyle);
        // Going through the lazy getter means a helper already created by an earlier setAllCaps or
        // setFilters call is reused, not replaced.
        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.checkboxStyle);
    }

    // Runs the resource check on the context before it is handed to the superclass.
    private static Context checkedContext(Context context) {
        ThemedContextWrapper.checkResources(context);
        return context;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        // hasButtonTint is set even when tint is null, so the helper treats an explicit null as a
        // deliberate choice before reapplying the tint.
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintList = tint;
            compoundButtonHelper.hasButtonTint = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        if (compoundButtonHelper != null) {
            return compoundButtonHelper.buttonTintList;
        }
        return null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintMode = tintMode;
            compoundButtonHelper.hasButtonTintMode = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    /**
     * This returns null while the helper is unassigned or when no mode has been stored.
     */
    public PorterDuff.Mode getSupportButtonTintMode() {
        if (compoundButtonHelper != null) {
            return compoundButtonHelper.buttonTintMode;
        }
        return null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintHelper != null
                ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null
                ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    /**
     * The text helper is used without a null check, and the new tint is applied to the compound
     * drawables at once.
     */
    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        mTextHelper.setCompoundDrawablesTintList(tint);
        mTextHelper.applyCompoundDrawablesTint();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return mTextHelper.getSupportCompoundDrawablesTintList();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        mTextHelper.setCompoundDrawablesTintMode(tintMode);
        mTextHelper.applyCompoundDrawablesTint();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return mTextHelper.getSupportCompoundDrawablesTintMode();
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    /**
     * The field is non-final so the helper can be built on first use, including from calls that
     * arrive before the constructor body runs.
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (mEmojiTextViewHelper == null) {
            mEmojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return mEmojiTextViewHelper;
    }

    @Override
    public void setButtonDrawable(int resid) {
        // The resource id is resolved through ResourceCompatHelper and passed to the Drawable
        // overload, so button tinting is handled in one place.
        setButtonDrawable(ResourceCompatHelper.getDrawable(getContext(), resid));
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        if (compoundButtonHelper != null) {
            // If applying the tint sets the button drawable again, that nested call finds the flag
            // set, clears it and returns, so the tint is not reapplied recursively.
            if (compoundButtonHelper.skipNextApply) {
                compoundButtonHelper.skipNextApply = false;
                return;
            }
            compoundButtonHelper.skipNextApply = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The helper is told after the superclass has stored the new background, so it tints the
        // drawable now in place.
        super.setBackgroundDrawable(background);

        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);

        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    @Override
    public final void drawableStateChanged() {
        // The background and compound-drawable tints are reapplied after the superclass updates
        // state, so state-dependent colours follow the new state.
        super.drawableStateChanged();

        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }

        if (mTextHelper != null) {
            mTextHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top,
                                           Drawable right, Drawable bottom) {
        // Newly set compound drawables arrive untinted, so the text helper's tint is applied to
        // them again. The null check covers calls made during superclass construction.
        super.setCompoundDrawables(left, top, right, bottom);
        if (mTextHelper != null) {
            mTextHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top,
                                                   Drawable end, Drawable bottom) {
        // This is the relative (start/end) form of the same step as the absolute setter above.
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (mTextHelper != null) {
            mTextHelper.applyCompoundDrawablesTint();
        }
    }
}
