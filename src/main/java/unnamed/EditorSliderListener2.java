/*
 * Routes editor slider changes into VideoEditorActivity state: trim bounds on the selected clip,
 * original and music volume, and filter intensity. Every handler ignores changes not made by the
 * user, so programmatic slider updates never write back into the activity.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.util.List;

/**
 * One listener for four editor sliders. kind picks the handler; kinds other than 0 listen to a
 * Slider.
 */
public final class EditorSliderListener2 implements Slider.OnChangeListener {
    public final int kind;
    public final VideoEditorActivity activity;

    public EditorSliderListener2(VideoEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Kind 0: the trim RangeSlider's change (attached as a RangeSlider.OnChangeListener). */
    public void onProgress0(RangeSlider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            // Looks up the clip at selectedClipIndex; when getOrNull yields null the trim change
            // is dropped.
            ClipInfo selected = (ClipInfo) ListUtils.getOrNull(activity.selectedClipIndex, activity.clips);
            if (selected != null) {
                List<Float> v = slider.getValues();
                // Slider values are seconds and become truncated milliseconds, e.g. 2.5 becomes
                // 2500.
                selected.startMs = (long)(v.get(0) * 1000);
                selected.endMs = (long)(v.get(1) * 1000);
                // The start and end labels show the same seconds values, formatted by
                // VideoEditorActivity.formatTime.
                TextView start = (TextView) this.activity.findViewById(R.id.veStart);
                start.setText(VideoEditorActivity.formatTime(v.get(0)));
                TextView end = (TextView) this.activity.findViewById(R.id.veEnd);
                end.setText(VideoEditorActivity.formatTime(v.get(1)));
            }
        }
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Kind 0 trims the clip with a RangeSlider and arrives through onProgress0. Any kind
        // outside 0 to 2 is handled as filter intensity.
        switch (kind) {
            case 0:
                return;
            case 1:
                onProgress1(slider, value, fromUser);
                return;
            case 2:
                onProgress2(slider, value, fromUser);
                return;
            default:
                onProgress3(slider, value, fromUser);
        }
    }

    private void onProgress1(Slider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            // The value is stored even while muted, but reaches the player only when not muted and
            // a player exists.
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

    private void onProgress2(Slider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            // Only stored here; nothing in this listener applies it to playback.
            activity.musicVolume = value;
        }
    }

    private void onProgress3(Slider slider, float value, boolean fromUser) {
        final VideoEditorActivity activity = this.activity;
        if (fromUser) {
            activity.filterIntensity = value;
            // Effects are re-applied right after each intensity change so the new value shows at
            // once.
            activity.applyEffects();
        }
    }
}
