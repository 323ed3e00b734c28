package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.util.List;

/**
 * One listener for four editor sliders. kind picks the handler, and kinds other than 0 expect a
 * SingleSlider.
 */
public final class EditorSliderListener2 implements ProgressListener2 {
    public final int kind;
    public final VideoEditorActivity activity;

    public EditorSliderListener2(VideoEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void onProgress0(RangeSlider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        // Only user changes are applied; every handler ignores changes made from code.
        if (fromUser) {
            // If getOrNull yields null, this slider change is not applied to any clip.
            ClipInfo selected = (ClipInfo) CollectionUtils.getOrNull(activity.selectedClipIndex, activity.clips);
            if (selected != null) {
                // Slider values are seconds and the clip stores milliseconds, truncated, so 1.5
                // becomes 1500. The first value is the start and the second the end.
                List<Float> v = slider.getValues();
                selected.startMs = (long)(v.get(0) * 1000);
                selected.endMs = (long)(v.get(1) * 1000);
                TextView start = (TextView) this.activity.findViewById(R.id.veStart);
                start.setText(VideoEditorActivity.formatTime(v.get(0)));
                TextView end = (TextView) this.activity.findViewById(R.id.veEnd);
                end.setText(VideoEditorActivity.formatTime(v.get(1)));
            }
        }
    }

    @Override
    public void onProgress(RangeSlider slider, float value, boolean fromUser) {
        // Kind 0 trims the clip with a RangeSlider. Any kind outside 0 to 2 is handled as filter
        // intensity.
        switch (kind) {
            case 0:
                onProgress0((RangeSlider) slider, value, fromUser);
                return;
            case 1:
                onProgress1((SingleSlider) slider, value, fromUser);
                return;
            case 2:
                onProgress2((SingleSlider) slider, value, fromUser);
                return;
            default:
                onProgress3((SingleSlider) slider, value, fromUser);
        }
    }

    private void onProgress1(SingleSlider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            // Stored even while muted; the player's volume is only changed when not muted.
            activity.originalVolume = value;
            if (activity.muted) {
                return;
            }
            ExoPlayerHandle player = activity.player;
            if (player != null) {
                player.setVolume(value);
            }
        }
    }

    private void onProgress2(SingleSlider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            // Only stored here; nothing is reapplied.
            activity.musicVolume = value;
        }
    }

    private void onProgress3(SingleSlider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            activity.filterIntensity = value;
            // Effects are reapplied on every user change of the intensity.
            activity.applyEffects();
        }
    }
}
