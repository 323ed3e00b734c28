/*
 * Paints a vignette over a sub-rectangle of the view whose strength is clamped to 0..1. Setting
 * the amount or the rectangle invalidates the view. onDraw hands the drawing to
 * BitmapFilters.drawVignette in rectangle-local coordinates.
 */
package com.dranotix.dranotix.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapFilters;
import unnamed.MathUtils2;

/**
 * Draws a vignette of the given amount (0..1) over the image rectangle. With amount ≤ ~0.001 it
 * draws nothing.
 */
public final class VignetteOverlayView extends View {
  public float amount;

  public VignetteOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final float getAmount() {
    return this.amount;
  }

  public final RectF getImageRect() {
    return this.imageRect;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.amount <= 0.001f || this.imageRect.isEmpty()) {
      return;
    }
    // Clipping and translating let drawVignette paint from (0,0) to the rectangle's size without
    // spilling outside it; sizes truncate, so 100.7 px becomes 100.
    int sc = canvas.save();
    canvas.clipRect(this.imageRect);
    canvas.translate(this.imageRect.left, this.imageRect.top);
    BitmapFilters.drawVignette(
        canvas,
        (int) this.imageRect.width(),
        (int) this.imageRect.height(),
        this.amount);
    canvas.restoreToCount(sc);
  }

  public final void setAmount(float amount) {
    // Clamps out-of-range input: 1.4 becomes 1.0 and -0.2 becomes 0.
    this.amount = MathUtils2.clamp(amount, 0.0f, 1.0f);
    invalidate();
  }

  public final void setImageRect(RectF rect) {
    this.imageRect = rect;
    invalidate();
  }

  // The photo's displayed rectangle in this view's coordinates.
  public RectF imageRect = new RectF();
}
