package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;


/**
 * A crossfade chip of the audio panel: sets how long this audio clip fades into the next one
 * (meta "xfadeUs"; 0 is Off and removes it) as one undo step, then redraws the panel.
 */
public final class CrossfadeListener implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    public final long durationUs;
    public final String label;
    public final Clip clip;

    public CrossfadeListener(TimelineEditorActivity activity, long durationUs, String label, Clip clip) {
        this.activity = activity;
        this.durationUs = durationUs;
        this.label = label;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        activity.applyClipEffect(clip, "Crossfade " + label, (Runnable) () -> {
            if (durationUs <= 0L) {
                clip.meta.remove("xfadeUs");
            } else {
                clip.meta.put("xfadeUs", String.valueOf(durationUs));
            }
        });
        activity.refreshEditControls();
    }
}
