package unnamed;

import android.content.SharedPreferences;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A one-argument callback picked by kind. Kind 10 writes one string entry (first = key,
 * second = value) into the preferences editor it gets. Kind 19 is the clip audio panel's seek:
 * a source time (µs) in the clip's trim view moves the timeline playhead to the same moment.
 */
public final class PrefsEntry implements ResultCallback9 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PrefsEntry(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 19) {
            Clip clip = (Clip) first;
            TimelineEditorActivity activity = (TimelineEditorActivity) second;
            TrimTimelineView trim = (TrimTimelineView) third;
            long sourceUs = ((Number) value).longValue();
            long local = Math.max(0L, Math.min(clip.durationUs(), sourceUs - clip.sourceInUs));
            trim.setPlayheadUs(clip.sourceInUs + local);
            activity.setPlayhead(clip.startUs + local);
        } else {
            ((SharedPreferences.Editor) value).putString((String) first, (String) second);
        }
        return KotlinUnit.INSTANCE;
    }
}
