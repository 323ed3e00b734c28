/*
 * Draws a crop rectangle over the region an image occupies and lets the user move it or drag its
 * corners. The host first gives the image area through setImageRect, which also resets the crop to
 * cover the whole image. The aspect and fraction setters then reshape cropRect, and
 * getCropFraction reports it relative to the image. Drawing shades everything outside cropRect and
 * adds a border, a thirds grid and corner dots. Touch handling picks a drag mode on DOWN, applies
 * each MOVE delta under that mode, and clears the mode on UP or CANCEL.
 */
package com.dranotix.dranotix.compose;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Logger2;
import unnamed.MathUtils2;
import unnamed.ResizeHandle;

public final class CropOverlayView extends View {
    /**
     * Area the image occupies, in this view's coordinates. It is empty until setImageRect, and
     * while it is empty drawing and both crop setters do nothing.
     */
    public RectF imageRect;
    /**
     * Current crop in view coordinates. Corner drags keep it inside imageRect with sides of at
     * least minCropSize, and MOVE never shifts it past imageRect.
     */
    public RectF cropRect;
    /**
     * Pixel distance at which a corner is grabbed, far larger than the 7 px dot drawn there, so
     * handles are easy to hit.
     */
    public final float cornerTouchRadius;
    public final float minCropSize;
    public final Paint shadePaint;
    public final Paint borderPaint;
    public final Paint cornerPaint;
    public final Paint gridPaint;
    /**
     * Set on DOWN and read on each MOVE; NONE means the gesture is ignored.
     */
    public ResizeHandle dragMode;
    public float lastTouchX;
    public float lastTouchY;

    /**
     * Straight-line distance between two points, used for the corner hit tests.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    // Fits the largest rectangle of the given ratio centered in the image; null resets to the whole image
    public final void setAspectRatio(Float ratio) {
        if (this.imageRect.isEmpty()) {
            return;
        }
        if (ratio == null) {
            this.cropRect = new RectF(this.imageRect);
            this.invalidate();
            return;
        }
        // The ratio is width over height. The code starts from the full width and falls back to
        // the full height if that is too tall. For a 1000x600 image with ratio 1, newH of 1000
        // exceeds 600, so the crop becomes 600x600 with a left offset of 200.
        float imageW = this.imageRect.width();
        float imageH = this.imageRect.height();
        float newW = imageW;
        float newH = imageW / ratio;
        if (newH > imageH) {
            newH = imageH;
            newW = imageH * ratio;
        }

        float l = this.imageRect.left + (imageW - newW) / (float) 2;
        float t = this.imageRect.top + (imageH - newH) / (float) 2;
        this.cropRect = new RectF(l, t, l + newW, t + newH);
        this.invalidate();
    }

    /**
     * Crop as fractions of the image's width and height, independent of view size. Image
     * (100,200)-(1100,800) with crop (350,200)-(850,800) gives (0.25, 0, 0.75, 1). A zero or
     * negative image size returns the whole image instead of dividing by zero.
     */
    public final RectF getCropFraction() {
        if (!(this.imageRect.width() <= (float) 0) && !(this.imageRect.height() <= (float) 0)) {
            return new RectF((this.cropRect.left - this.imageRect.left) / this.imageRect.width(), (this.cropRect.top - this.imageRect.top) / this.imageRect.height(), (this.cropRect.right - this.imageRect.left) / this.imageRect.width(), (this.cropRect.bottom - this.imageRect.top) / this.imageRect.height());
        } else {
            return new RectF(0.0F, 0.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Inverse of getCropFraction, using the values as given, so the caller supplies fractions
     * between 0 and 1. Call it after setImageRect, since it returns early while imageRect is empty
     * and setImageRect resets the crop.
     */
    public final void setCropFraction(RectF fraction) {
        if (this.imageRect.isEmpty()) {
            return;
        }
        float left = this.imageRect.left + fraction.left * this.imageRect.width();
        float top = this.imageRect.top + fraction.top * this.imageRect.height();
        float right = this.imageRect.left + fraction.right * this.imageRect.width();
        float bottom = this.imageRect.top + fraction.bottom * this.imageRect.height();
        this.cropRect = new RectF(left, top, right, bottom);
        this.invalidate();
    }

    public final RectF getImageRect() {
        return this.imageRect;
    }

    /**
     * Resets the crop to the whole image, so any aspect ratio or saved fraction must be applied
     * after this call.
     */
    public final void setImageRect(RectF rect) {
        this.imageRect = rect;
        this.cropRect = new RectF(rect);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.imageRect.isEmpty()) {
            return;
        }
        // Shade everything outside the crop rectangle
        Path shadePath = new Path();
        // EVEN_ODD turns the inner crop rectangle into a hole in the full-view rectangle, so only
        // the outside gets filled.
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        Path.Direction direction = Path.Direction.CW;
        shadePath.addRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), direction);
        shadePath.addRect(this.cropRect, direction);
        canvas.drawPath(shadePath, this.shadePaint);
        canvas.drawRect(this.cropRect, this.borderPaint);
        float cropW = this.cropRect.width();
        float cropH = this.cropRect.height();
        RectF rect = this.cropRect;

        // Rule-of-thirds grid
        for (int i = 1; i < 3; ++i) {
            // i values of 1 and 2 put the lines at one and two thirds of the crop's width and
            // height.
            float vx = cropW * (float) i / 3.0F + rect.left;
            canvas.drawLine(vx, this.cropRect.top, vx, this.cropRect.bottom, this.gridPaint);
            float hy = (float) i * cropH / 3.0F + rect.top;
            canvas.drawLine(rect.left, hy, this.cropRect.right, hy, this.gridPaint);
        }

        float handleRadius = 7.0F;
        canvas.drawCircle(rect.left, this.cropRect.top, handleRadius, this.cornerPaint);
        canvas.drawCircle(this.cropRect.right, rect.top, handleRadius, this.cornerPaint);
        canvas.drawCircle(rect.left, this.cropRect.bottom, handleRadius, this.cornerPaint);
        canvas.drawCircle(this.cropRect.right, this.cropRect.bottom, handleRadius, this.cornerPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Uses getAction, not getActionMasked: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL.
        // Secondary-pointer actions carry index bits and go to the default branch.
        switch (event.getAction()) {
            case 0:
                float px = event.getX();
                float py = event.getY();
                // Corners are tested in the order TL, TR, BL, BR before the interior. When two
                // corners lie within 60 px of the touch, as they can with an 80 px side, the
                // earlier one wins.
                if (distance(px, py, this.cropRect.left, this.cropRect.top) < this.cornerTouchRadius) {
                    this.dragMode = ResizeHandle.TL;
                } else if (distance(px, py, this.cropRect.right, this.cropRect.top) < this.cornerTouchRadius) {
                    this.dragMode = ResizeHandle.TR;
                } else if (distance(px, py, this.cropRect.left, this.cropRect.bottom) < this.cornerTouchRadius) {
                    this.dragMode = ResizeHandle.BL;
                } else if (distance(px, py, this.cropRect.right, this.cropRect.bottom) < this.cornerTouchRadius) {
                    this.dragMode = ResizeHandle.BR;
                } else if (this.cropRect.contains(px, py)) {
                    this.dragMode = ResizeHandle.MOVE;
                } else {
                    this.dragMode = ResizeHandle.NONE;
                }

                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                // Returning false for NONE declines the gesture, so the view gets no further
                // events until the next DOWN.
                return this.dragMode != ResizeHandle.NONE;
            case 1:
            case 3:
                this.dragMode = ResizeHandle.NONE;
                return true;
            case 2:
                // The last position is saved before the mode switch, so it advances even when
                // nothing moves.
                float dx = event.getX() - this.lastTouchX;
                float dy = event.getY() - this.lastTouchY;
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                switch (this.dragMode) {
                    case NONE:
                        return false;
                    case MOVE:
                        // Each axis moves only if the shifted rectangle stays inside the image
                        RectF newRect = new RectF(this.cropRect);
                        newRect.offset(dx, dy);
                        if (newRect.left >= this.imageRect.left && newRect.right <= this.imageRect.right) {
                            this.cropRect.offset(dx, 0.0F);
                        }

                        if (newRect.top >= this.imageRect.top && newRect.bottom <= this.imageRect.bottom) {
                            this.cropRect.offset(0.0F, dy);
                        }
                        break;
                    case TL:
                        // Each corner moves only its own two edges. MathUtils2.clamp gets the
                        // image edge and the opposite crop edge, offset by minCropSize, as its
                        // limits.
                        this.cropRect.left = MathUtils2.clamp(this.cropRect.left + dx, this.imageRect.left, this.cropRect.right - this.minCropSize);
                        this.cropRect.top = MathUtils2.clamp(this.cropRect.top + dy, this.imageRect.top, this.cropRect.bottom - this.minCropSize);
                        break;
                    case TR:
                        this.cropRect.right = MathUtils2.clamp(this.cropRect.right + dx, this.cropRect.left + this.minCropSize, this.imageRect.right);
                        this.cropRect.top = MathUtils2.clamp(this.cropRect.top + dy, this.imageRect.top, this.cropRect.bottom - this.minCropSize);
                        break;
                    case BL:
                        this.cropRect.left = MathUtils2.clamp(this.cropRect.left + dx, this.imageRect.left, this.cropRect.right - this.minCropSize);
                        this.cropRect.bottom = MathUtils2.clamp(this.cropRect.bottom + dy, this.cropRect.top + this.minCropSize, this.imageRect.bottom);
                        break;
                    case BR:
                        this.cropRect.right = MathUtils2.clamp(this.cropRect.right + dx, this.cropRect.left + this.minCropSize, this.imageRect.right);
                        this.cropRect.bottom = MathUtils2.clamp(this.cropRect.bottom + dy, this.cropRect.top + this.minCropSize, this.imageRect.bottom);
                        break;
                    default:
                        Logger2.unreachable();
                        return false;
                }

                // Redraw after any change to cropRect.
                this.invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.imageRect = new RectF();
        this.cropRect = new RectF();
        // Both sizes are raw pixels, not scaled for screen density.
        this.cornerTouchRadius = 60.0F;
        this.minCropSize = 80.0F;
        Paint shade = new Paint();
        shade.setColor(Color.parseColor("#B0000000"));
        this.shadePaint = shade;
        Paint border = new Paint();
        border.setColor(-1);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3.0F);
        this.borderPaint = border;
        Paint corner = new Paint();
        corner.setColor(-1);
        corner.setStyle(Paint.Style.FILL);
        this.cornerPaint = corner;
        Paint grid = new Paint();
        grid.setColor(Color.parseColor("#66FFFFFF"));
        grid.setStyle(Paint.Style.STROKE);
        grid.setStrokeWidth(1.5F);
        this.gridPaint = grid;
        this.dragMode = ResizeHandle.NONE;
    }
}
