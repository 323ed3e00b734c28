/*
 * RecyclerView that passes its width spec through unchanged and measures height as AT_MOST the
 * stored fixedWidth value, in pixels.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedWidthRecyclerView extends RecyclerView {
    public final int fixedWidth;

    public FixedWidthRecyclerView(BaseActivity baseActivity, int i) {
        super(baseActivity);
        this.fixedWidth = i;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so with fixedWidth 400 the height may be
        // at most 400 px.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(this.fixedWidth, Integer.MIN_VALUE));
    }
}
