package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.google.android.material.slider.Slider;

/**
 * A slider of the video editor's adjust panel: a change by the user is stored through the setter
 * (brightness, contrast or saturation) and the player's effects are rebuilt.
 */
public final class AdjustSliderListener implements Slider.OnChangeListener {
    public final ResultCallback9 setter;
    public final VideoEditorActivity activity;

    public AdjustSliderListener(ResultCallback9 setter, VideoEditorActivity activity) {
        this.setter = setter;
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            setter.invoke(Float.valueOf(value));
            activity.applyEffects();
        }
    }
}
