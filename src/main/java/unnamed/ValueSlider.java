package unnamed;

import android.content.Context;

import com.google.android.material.slider.RangeSlider;

/**
 * The editor's one-value slider. It is a RangeSlider with a single thumb, so the editor's
 * RangeSlider-typed value and drag listeners ({@link ProgressListener2}, {@link ActionCallback})
 * hear it directly and can read it back with {@link #getValue()}.
 */
public class ValueSlider extends RangeSlider {
    public ValueSlider(Context context) {
        super(context);
        setValues(0.0f);
    }

    public float getValue() {
        return getValues().get(0);
    }

    public void setValue(float value) {
        setValues(value);
    }

    /** Hears every value change (value, fromUser). */
    public void addChangeListener(ProgressListener2 listener) {
        addOnChangeListener((slider, value, fromUser) -> listener.onProgress(slider, value, fromUser));
    }

    /** Hears drag start and end. */
    public void addChangeListener(ActionCallback listener) {
        addOnSliderTouchListener(listener);
    }

    public void addValueListener(ProgressListener2 listener) {
        addChangeListener(listener);
    }

    public void addTouchListener(ActionCallback listener) {
        addOnSliderTouchListener(listener);
    }
}
