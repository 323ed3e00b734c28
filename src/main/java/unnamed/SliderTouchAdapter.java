package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Lets an {@link ActionCallback} (written for a RangeSlider) hear a plain Slider's drag start and
 * end. The callback gets no slider (null), so it must read what it needs from its own host.
 */
public final class SliderTouchAdapter implements Slider.OnSliderTouchListener {
    public final ActionCallback target;

    public SliderTouchAdapter(ActionCallback target) {
        this.target = target;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        target.onStartTrackingTouch(null);
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        target.onStopTrackingTouch(null);
    }
}
