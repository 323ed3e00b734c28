/*
 * Draws one cue onto a Canvas, either as text laid out in two StaticLayouts or as a bitmap scaled
 * into a rectangle. The constructor reads the theme's line spacing and derives one density-scaled
 * edge size; the public fields (layouts, colors, offsets, edge mode, bitmap and bounds) are filled
 * in by other code before drawLayer is called. In text mode the window background, the chosen edge
 * effect and the text itself are drawn in that order, shifted by offsetX and offsetY.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextOverlayRenderer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    /**
     * These three hold the same edge size, used as outline stroke width, shadow radius and shadow
     * offset respectively.
     */
    public final float shadowOffsetA;
    public final float shadowOffsetB;
    public final float shadowOffsetC;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;
    public CharSequence text;
    public Layout.Alignment alignment;
    public Bitmap bitmap;
    public float lineSpacingF;
    public float spacingMultiplierF;
    public float spacingAddF;
    public int textColor;
    public float textSizeSp;
    public float strokeWidthF;
    public Rect bitmapBounds;
    public int outlineColor;
    public int windowColor;
    public int strokeColor;
    public int backgroundColor;
    public int edgeType;
    public int edgeMode;
    public float shadowRadiusF;
    public float shadowDxF;
    /**
     * The main layout is drawn in textColor; the second layout is drawn before it only for edge
     * modes 1, 3 and 4.
     */
    public StaticLayout staticLayoutMain;
    public StaticLayout staticLayoutShadow;
    public int offsetX;
    public int offsetY;
    public int windowWidth;
    public int windowHeight;
    public int verticalGravity;
    public int lineAnchor;
    public int positionAnchor;
    public int backgroundPadding;

    public TextOverlayRenderer(Context context) {
        // With a null attribute set only theme values are read; missing values fall back to 0
        // pixels extra and a 1.0 multiplier, and the array is recycled as TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = array.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = array.getFloat(1, 1f);
        array.recycle();
        float f = 2f;
        // 2 dp converted to pixels and rounded: densityDpi 480 gives 2 × 480 / 160 = 6, and
        // densityDpi 160 gives 2.
        this.shadowOffsetA = Math.round((f * context.getResources().getDisplayMetrics().densityDpi) / 160f);
        float f2 = this.shadowOffsetA;
        this.shadowOffsetB = f2;
        this.shadowOffsetC = f2;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * z selects text (true) or bitmap (false); in text mode nothing is drawn unless both layouts
     * are set.
     */
    public final void drawLayer(Canvas canvas, boolean z) {
        int i2;
        if (z) {
            Layout layout = this.staticLayoutMain;
            Layout layout2 = this.staticLayoutShadow;
            if (layout != null && layout2 != null) {
                // Canvas state is saved before translating and restored by count at the end, so
                // the offset does not carry into later drawing.
                int save = canvas.save();
                canvas.translate((float) this.offsetX, (float) this.offsetY);
                // The window is drawn only if its color has a nonzero alpha; it spans
                // backgroundPadding beyond each side of the layout and its full height.
                if (Color.alpha(this.windowColor) > 0) {
                    int i4 = this.windowColor;
                    Paint paint = this.fillPaint;
                    paint.setColor(i4);
                    canvas.drawRect((float) (-this.backgroundPadding), 0f, (float) (layout.getWidth() + this.backgroundPadding), (float) layout.getHeight(), paint);
                }
                int i5 = this.edgeMode;
                boolean z2 = true;
                TextPaint textPaint = this.textPaint;
                // Mode 1 draws the second layout as a filled and stroked outline in outlineColor,
                // under the main text drawn afterwards.
                if (i5 == 1) {
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setStrokeWidth(this.shadowOffsetA);
                    textPaint.setColor(this.outlineColor);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    layout2.draw(canvas);
                } else if (i5 == 2) {
                    // Mode 2 only sets a drop shadow, offset down and right by the edge size,
                    // which the main layout draw below uses.
                    textPaint.setShadowLayer(this.shadowOffsetB, this.shadowOffsetC, this.shadowOffsetC, this.outlineColor);
                } else {
                    // Modes 3 and 4 draw two opposite shadows of half the edge size: the second
                    // layout with a shadow up and left, then the main text with one down and
                    // right. Mode 3 makes the up-left shadow white (-1) and the down-right one
                    // outlineColor; mode 4 swaps them. Example: an edge size of 6 gives offsets of
                    // -3 and +3.
                    if (!(i5 == 3 || i5 == 4)) {
                        z2 = false;
                    }
                    if (z2) {
                        z2 = i5 == 3;
                        int i6 = z2 ? -1 : this.outlineColor;
                        if (z2) {
                            i2 = this.outlineColor;
                        } else {
                            i2 = -1;
                        }
                        float f = this.shadowOffsetB / 2f;
                        textPaint.setColor(this.textColor);
                        textPaint.setStyle(Paint.Style.FILL);
                        float f2 = -f;
                        textPaint.setShadowLayer(this.shadowOffsetB, f2, f2, i6);
                        layout2.draw(canvas);
                        textPaint.setShadowLayer(this.shadowOffsetB, f, f, i2);
                    }
                }
                // Fill style and text color are set again here because mode 1 left the paint
                // stroking in outlineColor.
                textPaint.setColor(this.textColor);
                textPaint.setStyle(Paint.Style.FILL);
                layout.draw(canvas);
                // The shadow is cleared after drawing so a mode 2, 3 or 4 shadow does not stay on
                // the shared paint for the next call.
                textPaint.setShadowLayer(0f, 0f, 0f, 0);
                canvas.restoreToCount(save);
                return;
            }
            return;
        }
        // Bitmap mode requires bitmap and bitmapBounds to be set; a null source rectangle draws
        // the whole bitmap, scaled with filtering into the bounds.
        Rect rect = this.bitmapBounds;
        rect.getClass();
        Bitmap bitmap2 = this.bitmap;
        bitmap2.getClass();
        canvas.drawBitmap(bitmap2, (Rect) null, rect, this.bitmapPaint);
    }
}
