/*
 * Extends SeekBar with a SeekBarTintHelper that owns an extra drawable. The constructor checks the
 * theme, builds the helper and applies the XML attributes. After that, drawable state changes,
 * state jumps and drawing are each forwarded to the helper's drawable, so it follows the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.dranotix.meetup.R;

public final class CompatSeekBar extends SeekBar {
    public final SeekBarTintHelper helper;

    public CompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeCheck.verify(this, this.getContext());
        // The helper has to exist before applyAttributes and before the overridden callbacks read
        // this.helper.
        this.helper = new SeekBarTintHelper(this);
        this.helper.applyAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper helper = this.helper;
        View view = helper.view;
        Drawable drawable = helper.drawable;
        // setState returns true only when the new state changes how the drawable looks, so
        // unchanged states skip the invalidate.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is drawn after super, so it appears over the standard track and thumb.
        this.helper.drawOverlay(canvas);
    }
}
