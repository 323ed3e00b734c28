package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on the audio trim strip in envelope mode (onEnvAdd: source time in us, gain 0..1.5): adds a
 * volume key there to the clip's "audio.volume" track and returns its index, which the strip then
 * drags. The clip's keys before the tap are kept in dragPoint as the undo baseline that
 * {@link EnvelopeMoveListener} records when the drag ends. Kind 2 is the audio clip panel.
 */
public final class EnvelopeAddListener implements Function2 {
    public final ObjectRef dragPoint;
    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final TrimTimelineView trim;
    public final int kind;

    public EnvelopeAddListener(ObjectRef dragPoint, Clip clip, TimelineEditorActivity activity, TrimTimelineView trim, int kind) {
        this.dragPoint = dragPoint;
        this.clip = clip;
        this.activity = activity;
        this.trim = trim;
        this.kind = kind;
    }

    /** The clip's volume track, made (empty) when it has none. */
    static KeyframeTrack volumeTrack(Clip clip) {
        for (KeyframeTrack t : clip.keyframes) {
            if ("audio.volume".equals(t.property)) {
                return t;
            }
        }
        KeyframeTrack t = new KeyframeTrack("audio.volume");
        clip.keyframes.add(t);
        return t;
    }

    /** Source time (trim strip) to time from the clip's start (keys), at the clip's speed. */
    static long keyTime(Clip clip, long sourceUs) {
        float speed = clip.speed > 0.0F ? clip.speed : 1.0F;
        return Math.max(0L, (long) ((sourceUs - clip.sourceInUs) / speed));
    }

    /** Shows the clip's volume keys on the strip, as (source time, gain) pairs, and its envelope. */
    static void showKeys(TrimTimelineView trim, Clip clip) {
        List pairs = new ArrayList();
        float speed = clip.speed > 0.0F ? clip.speed : 1.0F;
        for (KeyframeTrack t : clip.keyframes) {
            if ("audio.volume".equals(t.property)) {
                for (Keyframe k : t.keys) {
                    pairs.add(new Pair2(clip.sourceInUs + (long) (k.timeUs * speed), k.value));
                }
            }
        }
        trim.setEnvKeys(pairs);
        TimelineEditorActivity.applyVolumeEnvelope(trim, clip);
    }

    @Override
    public Object invoke(Object us, Object gain) {
        dragPoint.element = ClipAnimator.copyTracks(clip);
        KeyframeTrack track = volumeTrack(clip);
        Keyframe key = new Keyframe(keyTime(clip, ((Number) us).longValue()), ((Number) gain).floatValue(), Easing.LINEAR, 0.0F, 0.0F);
        track.keys.add(key);
        ListUtils.sortWith(track.keys, new KeyframeComparator(22));
        showKeys(trim, clip);
        activity.refreshTimeline();
        return Integer.valueOf(track.keys.indexOf(key));
    }
}
