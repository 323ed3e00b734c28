package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * A volume key dragged on the audio trim strip (onEnvMove: index, source time, gain, committed).
 * The key follows the finger; when the drag ends the change since the baseline in dragPoint (or
 * since the first move) goes into the undo history as one step.
 */
public final class EnvelopeMoveListener implements EnvKeyMoveCallback {
    public final Clip clip;
    public final ObjectRef dragPoint;
    public final TimelineEditorActivity activity;
    public final TrimTimelineView trim;

    public EnvelopeMoveListener(Clip clip, ObjectRef dragPoint, TimelineEditorActivity activity, TrimTimelineView trim) {
        this.clip = clip;
        this.dragPoint = dragPoint;
        this.activity = activity;
        this.trim = trim;
    }

    @Override
    public Object invoke(Object index, Object timeUs, Object gain, Object committed) {
        KeyframeTrack track = EnvelopeAddListener.volumeTrack(clip);
        int i = ((Number) index).intValue();
        if (i < 0 || i >= track.keys.size()) {
            return KotlinUnit.INSTANCE;
        }
        if (dragPoint.element == null) {
            dragPoint.element = ClipAnimator.copyTracks(clip);
        }
        Keyframe old = track.keys.get(i);
        track.keys.set(i, new Keyframe(EnvelopeAddListener.keyTime(clip, ((Number) timeUs).longValue()),
                ((Number) gain).floatValue(), old.interp, old.easeIn, old.easeOut));
        if (Boolean.TRUE.equals(committed)) {
            ListUtils.sortWith(track.keys, new KeyframeComparator(22));
        }
        EnvelopeAddListener.showKeys(trim, clip);
        if (Boolean.TRUE.equals(committed)) {
            List before = (List) dragPoint.element;
            dragPoint.element = null;
            TimelineEditorActivity.recordTrackChange(activity, clip, before, "Volume point");
        }
        activity.refreshTimeline();
        return KotlinUnit.INSTANCE;
    }
}
