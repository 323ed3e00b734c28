/*
 * Margin layout params that carry per-child RecyclerView bookkeeping: decoration insets, removed
 * and needs-layout flags and the child's view holder. Every constructor starts with a new empty
 * inset rect, needsLayout set to true and isRemoved set to false, and leaves viewHolder null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutParamsEx extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets;
    public boolean isRemoved;
    public boolean needsLayout;
    public ViewHolder viewHolder;

    public LayoutParamsEx(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.decorInsets = new Rect();
        this.needsLayout = true;
        this.isRemoved = false;
    }

    public LayoutParamsEx(int width, int height) {
        super(width, height);
        this.decorInsets = new Rect();
        this.needsLayout = true;
        this.isRemoved = false;
    }

    public LayoutParamsEx(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.decorInsets = new Rect();
        this.needsLayout = true;
        this.isRemoved = false;
    }

    public LayoutParamsEx(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.decorInsets = new Rect();
        this.needsLayout = true;
        this.isRemoved = false;
    }

    public LayoutParamsEx(LayoutParamsEx layoutParamsEx) {
        // The cast selects the plain ViewGroup.LayoutParams super constructor, not the margin one.
        // The source's insets, flags and holder are not taken over; the fields are reset as in the
        // other constructors.
        super((ViewGroup.LayoutParams) layoutParamsEx);
        this.decorInsets = new Rect();
        this.needsLayout = true;
        this.isRemoved = false;
    }
}
