package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

/** Puts a speed-ramp curve (possibly empty: ramp off) on a clip; the caller records the history entry. */
public final class SpeedRampEdit {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final List points;

    public SpeedRampEdit(TimelineEditorActivity activity, Clip clip, List points) {
        this.activity = activity;
        this.clip = clip;
        this.points = points;
    }

    public void apply() {
        clip.ramp = new ArrayList<RampPoint>(points);
        activity.isDirty = true;
    }
}
