/*
 * Shows an image through a single Matrix that fitImage sets to a centered, whole-image fit, with
 * zoom tracked as a factor relative to that fit. Every touch goes first to a ScaleGestureDetector
 * and a GestureDetector, and then to the view's own panning logic. Panning moves a one-finger drag
 * only while the zoom is above minScale. After each pan, clampTranslation keeps the image edges
 * against the view's sides, or centers the image on any axis where it is smaller than the view.
 * setScale stores the zoom factor and tells onZoomChanged whether the image is zoomed past 1.01.
 */
package com.dranotix.dranotix.chat;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MediaGestureListener;
import unnamed.Intrinsics;
import unnamed.ResultCallback9;
import unnamed.ZoomGestureListener;

public final class ZoomableImageView extends AppCompatImageView {
    /**
     * The one matrix the view draws through. fitImage and panning edit it in place and then pass
     * it to setImageMatrix, while clampTranslation only edits it.
     */
    public final Matrix imageMatrix;
    /**
     * Scratch array for Matrix.getValues, reused so clampTranslation allocates nothing. Indices 0
     * and 4 hold the x and y scale, and 2 and 5 hold the x and y translation.
     */
    public final float[] matrixValues;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * Zoom relative to the fitted size, not the matrix's absolute scale. fitImage sets it to 1
     * whatever factor it applies, and panning needs it above minScale plus 0.01.
     */
    public float scale = 1.0F;
    public final float minScale = 1.0F;
    public final float maxScale = 4.0F;
    /**
     * Pointer position from the previous DOWN or MOVE, used to turn each MOVE into a delta.
     */
    public float lastX;
    public float lastY;
    public boolean dragging;
    public ResultCallback9 onZoomChanged;

    public final ResultCallback9 getOnZoomChanged() {
        return this.onZoomChanged;
    }

    public final void setOnZoomChanged(ResultCallback9 p) {
        this.onZoomChanged = p;
    }

    /**
     * Gives code outside this class a way to reach the private setScale, which also fires
     * onZoomChanged.
     */
    public static final void applyScale(ZoomableImageView view, float s) {
        view.setScale(s);
    }

    /**
     * Only stores the number and notifies; it does not touch imageMatrix, so whoever changes the
     * zoom must scale the matrix separately.
     */
    private final void setScale(float s) {
        this.scale = s;
        ResultCallback9 callback = this.onZoomChanged;
        if (callback != null) {
            // Reports whether the image is zoomed in beyond its fitted size
            callback.invoke(s > 1.01F);
        }

    }

    // Keeps the image edges inside the view, centering it on each axis where it is smaller than the view
    public final void clampTranslation() {
        // Without a drawable there is no intrinsic size to measure the image bounds from.
        Drawable d = this.getDrawable();
        if (d == null) {
            return;
        }

        Matrix img = this.imageMatrix;
        float[] values = this.matrixValues;
        img.getValues(values);
        // Displayed size is intrinsic size times the matrix scale; a 500 px wide drawable at scale
        // 3 is 1500 px wide.
        float w = (float) d.getIntrinsicWidth() * values[0];
        float h = (float) d.getIntrinsicHeight() * values[4];
        float dx = 0.0F;
        float dy = 0.0F;
        // When wider than the view, the left edge may not sit right of 0 and the right edge may
        // not sit left of the view width. With view width 1000 and w 1500, translation 100 gives
        // dx -100; translation -700 leaves the right edge at 800, giving dx 200.
        if (w > (float) this.getWidth()) {
            if (values[2] > (float) 0) {
                dx = -values[2];
            } else if (values[2] + w < (float) this.getWidth()) {
                dx = (float) this.getWidth() - (values[2] + w);
            }
        } else {
            // When it fits, it is centered: w 800 in a 1000 px view needs its left edge at 100, so
            // dx is 100 minus the current translation.
            dx = ((float) this.getWidth() - w) / (float) 2 - values[2];
        }

        if (h > (float) this.getHeight()) {
            if (values[5] > (float) 0) {
                dy = -values[5];
            } else if (values[5] + h < (float) this.getHeight()) {
                dy = (float) this.getHeight() - (values[5] + h);
            }
        } else {
            dy = ((float) this.getHeight() - h) / (float) 2 - values[5];
        }

        // Only the matrix changes here; onTouchEvent applies it with setImageMatrix right after
        // calling this.
        img.postTranslate(dx, dy);
    }

    /**
     * Scales uniformly by the smaller view-to-image ratio so all of the image shows, then centers
     * it. A 2000x1000 image in a 1080x1920 view gives s 0.54, a 1080x540 result and dy 690. Before
     * layout, when width or height is 0, it does nothing.
     */
    public final void fitImage() {
        Drawable d = this.getDrawable();
        if (d != null) {
            if (this.getWidth() != 0) {
                if (this.getHeight() != 0) {
                    float scaleX = (float) this.getWidth() / (float) d.getIntrinsicWidth();
                    float scaleY = (float) this.getHeight() / (float) d.getIntrinsicHeight();
                    float s = Math.min(scaleX, scaleY);
                    // Resets the relative zoom, so panning stops and onZoomChanged receives false.
                    this.setScale(1.0F);
                    Matrix m = this.imageMatrix;
                    // Reset first so earlier zoom and pan do not compound with the new fit.
                    m.reset();
                    m.postScale(s, s);
                    float dx = ((float) this.getWidth() - (float) d.getIntrinsicWidth() * s) / (float) 2;
                    float dy = ((float) this.getHeight() - (float) d.getIntrinsicHeight() * s) / (float) 2;
                    m.postTranslate(dx, dy);
                    this.setImageMatrix(m);
                    return;
                }
            }

        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the pan logic, so their gestures run alongside
        // panning.
        ScaleGestureDetector scaleDetector = this.scaleDetector;
        if (scaleDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleDetector");
            throw null;
        }

        scaleDetector.onTouchEvent(event);
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
            throw null;
        }

        gestureDetector.onTouchEvent(event);
        Matrix m;
        // MotionEvent action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL. Any other action is left to
        // the detectors alone.
        switch (event.getActionMasked()) {
            case 0:
                this.lastX = event.getX();
                this.lastY = event.getY();
                this.dragging = true;
                break;
            case 1:
            case 3:
                this.dragging = false;
                break;
            case 2:
                // Single-finger panning only applies while zoomed in
                if (this.dragging && event.getPointerCount() == 1 && this.scale > this.minScale + 0.01F) {
                    float dx = event.getX() - this.lastX;
                    float dy = event.getY() - this.lastY;
                    m = this.imageMatrix;
                    m.postTranslate(dx, dy);
                    this.clampTranslation();
                    this.setImageMatrix(m);
                }

                // Updated even when not panning, so a drag that starts after a pinch, or after a
                // second finger lifts, does not jump by the distance moved meanwhile.
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
        }

        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.matrixValues = new float[9];
        this.imageMatrix = new Matrix();
        // The MATRIX scale type makes the view draw through imageMatrix instead of fitting the
        // image itself.
        this.setScaleType(ImageView.ScaleType.MATRIX);
        this.setImageMatrix(this.imageMatrix);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, 3));
        this.gestureDetector = new GestureDetector(context, new MediaGestureListener(2, this));
    }

    /**
     * Bit 2 of mask replaces attrs with null; the one-argument constructor sets that bit.
     */
    public ZoomableImageView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public ZoomableImageView(Context context) {
        this(context, null, 2, null);
    }
}
