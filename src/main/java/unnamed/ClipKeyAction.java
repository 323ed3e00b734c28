/*
 * Runs one motion-panel key button against one clip. It first checks that the playhead lies on the
 * clip and turns it into clip-relative time. It then snapshots the keyframe tracks and either keys
 * all five properties or deletes the keys near the playhead. Last, it records the snapshot as one
 * undo step and refreshes the info text and edit controls.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The motion panel's key buttons at the playhead. Kind 2 ("Key all here") keys position, scale,
 * rotation and opacity at their current animated values; kind 3 ("Remove key here") removes every
 * key within 40 ms of the playhead. Each is one undo step.
 */
public final class ClipKeyAction implements Action2 {
    /**
     * Listed in the same order as the values array in invoke, so index i of one matches index i of
     * the other.
     */
    static final String[] PROPERTIES = {"transform.cx", "transform.cy", "transform.scale", "transform.rotation", "opacity"};

    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final TextView info;
    public final int kind;

    public ClipKeyAction(Clip clip, TimelineEditorActivity activity, TextView info, int kind) {
        this.clip = clip;
        this.activity = activity;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long playhead = activity.timeline != null ? activity.timeline.getPlayheadUs() : clip.startUs;
        if (playhead < clip.startUs || playhead > clip.endUs) {
            Toast.makeText(activity, "Move the playhead over this clip first.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        // Keys are stored relative to the clip's start: a playhead at 5,000,000 on a clip starting
        // at 3,000,000 gives t = 2,000,000.
        long t = playhead - clip.startUs;
        // Taken before any change, because removal edits the tracks in place and the undo step
        // needs their earlier state.
        List before = ClipAnimator.copyTracks(clip);
        if (kind == 2) {
            Transform2 now = ClipAnimator.evaluateAt(playhead, clip);
            float[] values = {now.cx, now.cy, now.scale, now.rotation, now.opacity};
            for (int i = 0; i < PROPERTIES.length; i++) {
                ClipAnimator.addKeyframe(clip, PROPERTIES[i], t, values[i], Easing.LINEAR);
            }
        } else {
            int removed = 0;
            for (Iterator tracks = clip.keyframes.iterator(); tracks.hasNext(); ) {
                KeyframeTrack track = (KeyframeTrack) tracks.next();
                for (Iterator keys = track.keys.iterator(); keys.hasNext(); ) {
                    // The window is 40000 µs on either side and includes its ends: with t =
                    // 2,000,000, keys from 1,960,000 to 2,040,000 are removed.
                    if (Math.abs(((Keyframe) keys.next()).timeUs - t) <= 40000L) {
                        keys.remove();
                        removed++;
                    }
                }
                // A track left with no keys is dropped from the clip as well.
                if (track.keys.isEmpty()) {
                    tracks.remove();
                }
            }
            // When nothing was removed, no undo step is recorded and the controls are not redrawn.
            if (removed == 0) {
                Toast.makeText(activity, "No key here.", Toast.LENGTH_SHORT).show();
                return KotlinUnit.INSTANCE;
            }
        }
        TimelineEditorActivity.recordTrackChange(activity, clip, new ArrayList(before), kind == 2 ? "Key all" : "Remove key");
        TimelineEditorActivity.updateClipInfo(clip, info, activity);
        activity.refreshEditControls();
        return KotlinUnit.INSTANCE;
    }
}
