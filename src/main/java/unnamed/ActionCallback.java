package unnamed;

import com.google.android.material.slider.RangeSlider;

/**
 * Hears a slider drag start and end. Implementers name the two methods in several ways; each
 * start name leads to the next start name and each end name to the next end name, so whichever
 * pair an implementer overrides hears every drag.
 */
public interface ActionCallback extends RangeSlider.OnSliderTouchListener {
    @Override
    default void onStartTrackingTouch(RangeSlider slider) {
        onStart(slider);
    }

    default void onStart(RangeSlider slider) {
        prepare(slider);
    }

    default void prepare(RangeSlider slider) {
        onPrepare(slider);
    }

    default void onPrepare(RangeSlider slider) {
        onActionStart(slider);
    }

    default void onActionStart(RangeSlider slider) {
        onEvent(slider);
    }

    default void onEvent(RangeSlider slider) {
        onChanged(slider);
    }

    default void onChanged(RangeSlider slider) {
        onStartTrackingTouch(slider);
    }

    @Override
    default void onStopTrackingTouch(RangeSlider slider) {
        onRender(slider);
    }

    default void onRender(RangeSlider slider) {
        commit(slider);
    }

    default void commit(RangeSlider slider) {
        onFinish(slider);
    }

    default void onFinish(RangeSlider slider) {
        onActionEnd(slider);
    }

    default void onActionEnd(RangeSlider slider) {
        applyStrength(slider);
    }

    default void applyStrength(RangeSlider slider) {
        onValueCommitted(slider);
    }

    default void onValueCommitted(RangeSlider slider) {
        onStopTrackingTouch(slider);
    }
}
