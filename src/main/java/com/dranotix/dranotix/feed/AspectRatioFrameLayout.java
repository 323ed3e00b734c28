/*
 * Sizes itself and its children so that height equals the measured width times
 * ratioHeightOverWidth, which defaults to 1.3333334. The width comes from the parent's spec, and
 * the parent's height spec is ignored.
 */
package com.dranotix.dranotix.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DefaultConstructorMarker;

/** FrameLayout whose HEIGHT is width × [ratioHeightOverWidth]. */
public final class AspectRatioFrameLayout extends FrameLayout {
  public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
    // defStyleAttr with 0, so mask 6 from the one-argument constructor clears both.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public final float getRatioHeightOverWidth() {
    return this.ratioHeightOverWidth;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = View.MeasureSpec.getSize(widthMeasureSpec);
    // The cast truncates: width 900 at the default ratio gives about 1200.00006, so 1200.
    int h = (int) (w * this.ratioHeightOverWidth);
    // 1073741824 is MeasureSpec.EXACTLY, so children are measured against exactly w by h.
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, 1073741824), View.MeasureSpec.makeMeasureSpec(h, 1073741824));
    setMeasuredDimension(w, h);
  }

  public final void setRatioHeightOverWidth(float f) {
    this.ratioHeightOverWidth = f;
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public AspectRatioFrameLayout(Context context) {
    this(context, null, 0, 6, null);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.ratioHeightOverWidth = 1.3333334f;
  }

  public float ratioHeightOverWidth;
}
