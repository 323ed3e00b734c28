package unnamed;

import com.google.android.material.slider.RangeSlider;

/**
 * Callback that receives a range slider, its new value and whether the user moved it.
 */
public interface ProgressListener2 {
    void onProgress(RangeSlider view, float amount, boolean flag);

    /** Told once a background job the listener waits on has finished; most listeners ignore it. */
    default void onComplete() {
    }
}
