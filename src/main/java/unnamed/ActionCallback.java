package unnamed;

import com.google.android.material.slider.RangeSlider;

/** Hears a slider drag start (onStartTrackingTouch) and end (onStopTrackingTouch). */
public interface ActionCallback extends RangeSlider.OnSliderTouchListener {
}
