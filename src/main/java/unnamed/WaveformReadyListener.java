package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.RangeSlider;

/**
 * Told by the timeline editor's export session each time a source's waveform has been read:
 * redraws the timeline (on the main thread) so the clip shows it.
 */
public final class WaveformReadyListener implements ProgressListener2 {
    public final TimelineEditorActivity activity;

    public WaveformReadyListener(TimelineEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(RangeSlider view, float amount, boolean flag) {
        // No slider reports to this listener.
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(() -> {
            if (activity.timeline != null) {
                activity.timeline.invalidate();
            }
        });
    }
}
