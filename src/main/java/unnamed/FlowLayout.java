/*
 * Places children left to right and wraps to a new row when the next one would pass the width
 * inside the padding. onMeasure and onLayout apply the same wrap rule, skip GONE views and count
 * margins in each child's size; spacing is added only between rows, never between children in a
 * row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class FlowLayout extends ViewGroup {
    public final int spacing;

    public FlowLayout(Context context, int spacing) {
        super(context);
        this.spacing = spacing;
    }

    @Override // android.view.ViewGroup
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin params pass, which keeps the MarginLayoutParams casts in onMeasure and
        // onLayout valid; ViewGroup converts other params through generateLayoutParams.
        return p instanceof ViewGroup.MarginLayoutParams;
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.MarginLayoutParams(-2, -2);
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childRow = getChildCount();
        int startIdx = 0;
        int endIdx = 0;
        int width = 0;
        int height = 0;
        int maxHeight = 0;
        while (startIdx < childRow) {
            int index = startIdx + 1;
            View child = getChildAt(startIdx);
            if (child.getVisibility() == View.GONE) {
                startIdx = index;
            } else {
                // Integer.MIN_VALUE is the AT_MOST mode, capping each child at the inner width; a
                // zero spec is UNSPECIFIED, leaving its height free.
                measureChild(child, View.MeasureSpec.makeMeasureSpec(available, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // A row breaks only when it already holds a child, so a child wider than available
                // still takes a row alone. Example: available 100, spacing 8, children 60x20,
                // 50x30, 30x10: the second starts a new row with endIdx 28, the third fits beside
                // it, giving width 80 and height 28 + 30 = 58.
                if (width + cw > available && width > 0) {
                    endIdx += height + this.spacing;
                    width = 0;
                    height = 0;
                }
                width += cw;
                height = Math.max(height, ch);
                // maxHeight tracks the widest row so far, not a height; it becomes the measured
                // width.
                maxHeight = Math.max(maxHeight, width);
                startIdx = index;
            }
        }
        // The last row's height is still in height and not yet in endIdx, so it is added here;
        // resolveSize then applies the parent's spec.
        setMeasuredDimension(View.resolveSize(getPaddingRight() + getPaddingLeft() + maxHeight, widthMeasureSpec), View.resolveSize(getPaddingBottom() + getPaddingTop() + (endIdx + height), heightMeasureSpec));
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l;
        int realLayoutWidth = available - getPaddingLeft() - getPaddingRight();
        int childRow = getChildCount();
        int startIdx = 0;
        int cx = 0;
        int cy = 0;
        int rowHeight = 0;
        while (startIdx < childRow) {
            int index = startIdx + 1;
            View child = getChildAt(startIdx);
            if (child.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                if (cx + cw > realLayoutWidth && cx > 0) {
                    cy += rowHeight + this.spacing;
                    cx = 0;
                    rowHeight = 0;
                }
                int left = getPaddingLeft() + cx + lp.leftMargin;
                int top = getPaddingTop() + cy + lp.topMargin;
                child.layout(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top);
                cx += cw;
                rowHeight = Math.max(rowHeight, ch);
                startIdx = index;
            } else {
                startIdx = index;
            }
        }
    }
}
