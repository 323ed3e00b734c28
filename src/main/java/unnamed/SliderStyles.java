/*
 * Gives Slider and RangeSlider the same look, with sizes set in dp and converted to pixels through
 * display density. snapToStep clamps a value to a range and rounds it to the nearest whole step
 * from the minimum.
 */
package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

public abstract class SliderStyles {
    public static void applyDefaultStyle(Slider slider) {
        // Pixel sizes are density times dp, truncated by the int casts. For example, density 2.75
        // gives track 11, corners 5, thumb 49 and halo 38.
        float f = slider.getResources().getDisplayMetrics().density;
        int i = (int) (4.0f * f);
        slider.setTrackHeight(i);
        int i2 = (int) (2.0f * f);
        slider.setTrackCornerSize(i2);
        slider.setTrackInsideCornerSize(i2);
        slider.setTrackStopIndicatorSize(0);
        int i3 = (int) (18.0f * f);
        slider.setThumbWidth(i3);
        slider.setThumbHeight(i3);
        slider.setThumbTrackGapSize(0);
        slider.setThumbElevation(2.0f * f);
        slider.setThumbStrokeWidth(0.0f);
        // The colours are packed ARGB ints, as ColorStateList.valueOf expects.
        slider.setThumbTintList(ColorStateList.valueOf(-1));
        slider.setTrackActiveTintList(ColorStateList.valueOf(-53871));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(872415231));
        slider.setHaloRadius((int) (f * 14.0f));
        slider.setHaloTintList(ColorStateList.valueOf(872361361));
        slider.setTickVisible(false);
    }

    /** The same look for the editor's one-value RangeSlider (ValueSlider). */
    public static void applyDefaultStyle(RangeSlider slider) {
        float f = slider.getResources().getDisplayMetrics().density;
        int i = (int) (4.0f * f);
        slider.setTrackHeight(i);
        int i2 = (int) (2.0f * f);
        slider.setTrackCornerSize(i2);
        slider.setTrackInsideCornerSize(i2);
        slider.setTrackStopIndicatorSize(0);
        int i3 = (int) (18.0f * f);
        slider.setThumbWidth(i3);
        slider.setThumbHeight(i3);
        slider.setThumbTrackGapSize(0);
        slider.setThumbElevation(2.0f * f);
        slider.setThumbStrokeWidth(0.0f);
        slider.setThumbTintList(ColorStateList.valueOf(-1));
        slider.setTrackActiveTintList(ColorStateList.valueOf(-53871));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(872415231));
        slider.setHaloRadius((int) (f * 14.0f));
        slider.setHaloTintList(ColorStateList.valueOf(872361361));
        slider.setTickVisible(false);
    }

    /**
     * Arguments are value, min, max and step. NaN becomes min, and a step of 0 or less returns the
     * clamped value unchanged. Otherwise the step count is rounded with rint and capped at the
     * last whole step. For example, 0.37 with range 0 to 1 and step 0.25 gives 1.48, then 1, then
     * 0.25. A value of 1 with step 0.3 is capped at 3 steps, giving 0.9.
     */
    public static final float snapToStep(float f, float f2, float f3, float f4) {
        float fClamp = Float.isNaN(f) ? f2 : MathUtils2.clamp(f, f2, f3);
        if (f4 <= 0) {
            return fClamp;
        }
        // The 1.0E-4 slack keeps floor from losing a step to float error: (1 - 0) / 0.25 computed
        // as 3.9999 still floors to 4.
        return (MathUtils2.clampInt((int) (float) Math.rint((fClamp - f2) / f4), 0, (int) (float) Math.floor(((f3 - f2) / f4) + 1.0E-4f)) * f4) + f2;
    }
}
