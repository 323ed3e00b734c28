/*
 * Draws an HSV color disk and turns touches on it into a color. onSizeChanged sets the geometry
 * and two shaders: a sweep of hues around the center, and a white-to-transparent radial fade that
 * lowers saturation toward the middle. onDraw paints both layers, dims the disk by value and
 * places a thumb at angle hue and distance saturation times radius. Touches set hue and saturation
 * and leave value unchanged, then redraw and pass the ARGB color to onChange.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class ColorWheelView extends View {
    /**
     * Center and radius are in view pixels and stay zero until onSizeChanged runs, which is why
     * onDraw draws nothing while radius is not positive.
     */
    public float centerX;
    public float centerY;
    /**
     * Hue in degrees, from 0 up to below 360, measured clockwise from the positive x axis because
     * screen y points down.
     */
    public float hue;
    public float radius;
    /**
     * Ranges from 0 to 1 and equals the thumb's distance from the center divided by radius.
     */
    public float saturation;
    /**
     * Starts at full brightness, so a new wheel shows undimmed colors.
     */
    public float value = 1.0f;
    /**
     * Flag 1 is ANTI_ALIAS_FLAG. Shaders are only attached in onSizeChanged.
     */
    public final Paint huePaint = new Paint(1);
    public final Paint saturationPaint = new Paint(1);
    public final Paint ringPaint;
    public final Paint thumbPaint;
    public ResultCallback9 onChange;

    public ColorWheelView(TimelineEditorActivity timelineEditorActivity) {
        super(timelineEditorActivity);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        // -1 is opaque white, which gives the thumb a white outline around its fill.
        paint.setColor(-1);
        this.ringPaint = paint;
        this.thumbPaint = new Paint(1);
    }

    public final int getColor() {
        // Full alpha is always used; for example hue 120, saturation 1 and value 1 give pure
        // green, 0xFF00FF00.
        return Color.HSVToColor(new float[]{this.hue, this.saturation, this.value});
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.radius <= 0.0f) {
            return;
        }
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.huePaint);
        // The radial shader is opaque white at the center and transparent at the rim, so drawing
        // it over the hue sweep makes points near the center look unsaturated.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.saturationPaint);
        if (this.value < 1.0f) {
            // Darken the wheel according to the brightness value
            float x = this.centerX;
            float y = this.centerY;
            float r = this.radius;
            Paint paint = new Paint();
            // Alpha rises as value falls; for example value 0.25 gives 0.75 × 255 = 191.25, cast
            // to 191.
            paint.setColor(Color.argb((int) ((1.0f - this.value) * 255.0f), 0, 0, 0));
            canvas.drawCircle(x, y, r, paint);
        }
        double radians = Math.toRadians(this.hue);
        // Places the thumb at polar point (hue, saturation × radius); for example hue 90,
        // saturation 0.5 and radius 100 put it 50 px straight below the center.
        double distance = this.saturation * this.radius;
        float cos = this.centerX + ((float) (Math.cos(radians) * distance));
        float sin = this.centerY + ((float) (Math.sin(radians) * distance));
        this.thumbPaint.setColor(getColor());
        canvas.drawCircle(cos, sin, 14.0f, this.thumbPaint);
        canvas.drawCircle(cos, sin, 14.0f, this.ringPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // Leaves an 8 px margin inside the shorter side; for example a 300×200 view is centered at
        // (150, 100) with radius 92.
        this.radius = (Math.min(width, height) / 2.0f) - 8.0f;
        // 13 stops so the hue sweep ends on the same color it starts with
        int[] colors = new int[13];
        for (int index = 0; index < 13; index++) {
            colors[index] = Color.HSVToColor(new float[]{(index * 30.0f) % 360.0f, 1.0f, 1.0f});
        }
        // Null positions space the stops evenly, so stop k sits at k × 30 degrees, starting at the
        // positive x axis and running clockwise. This matches the angle read back in onTouchEvent.
        SweepGradient sweepGradient = new SweepGradient(this.centerX, this.centerY, colors, (float[]) null);
        this.huePaint.setShader(sweepGradient);
        RadialGradient radialGradient = new RadialGradient(this.centerX, this.centerY, this.radius, -1, 0, Shader.TileMode.CLAMP);
        this.saturationPaint.setShader(radialGradient);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE, and both update the color.
        if (actionMasked == 0 || actionMasked == 2) {
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps a scrolling parent from taking over the drag while the finger is on the
                // wheel.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            float x = motionEvent.getX() - this.centerX;
            float y = motionEvent.getY() - this.centerY;
            float degrees = (float) Math.toDegrees(Math.atan2(y, x));
            if (degrees < 0.0f) {
                degrees += 360.0f;
            }
            this.hue = degrees;
            // The ratio is clamped, so a touch beyond the rim gives full saturation and keeps the
            // thumb on the disk.
            this.saturation = MathUtils2.clamp((float) Math.hypot(x, y) / this.radius, 0.0f, 1.0f);
            invalidate();
            ResultCallback9 callback = this.onChange;
            if (callback != null) {
                callback.invoke(Integer.valueOf(getColor()));
            }
            return true;
        } else if (actionMasked != 1 && actionMasked != 3) {
            return true;
        } else {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; they give interception back to the
            // parent.
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }
    }

    /**
     * Does not call onChange, so a color set from code is not echoed to the listener. Value goes
     * through setValue and is clamped there.
     */
    public final void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        setValue(hsv[2]);
        invalidate();
    }

    public final void setOnChange(ResultCallback9 callback) {
        this.onChange = callback;
    }

    public final void setValue(float value) {
        this.value = MathUtils2.clamp(value, 0.0f, 1.0f);
        invalidate();
    }

    public final float getHue() {
        return this.hue;
    }

    public final float getSat() {
        return this.saturation;
    }

    public final float getValue() {
        return this.value;
    }

    public final ResultCallback9 getOnChange() {
        return this.onChange;
    }
}
