/*
 * Carries out a chosen menu item for one clip, with classId picking the branch: 0 edits the audio
 * envelope keyframes, 1 applies a speed preset, and any other value applies an animation preset.
 * invoke receives the chosen item's index as an Integer. Each branch edits the clip, records or
 * applies the change through the activity with a description, and refreshes the passed label.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

/** Menu-choice callbacks for a clip: audio envelope keys (0), speed presets (1), animation presets (2). */
public final class ClipMenuAction implements ResultCallback9 {
    public final int classId;
    public final Clip clip;
    public final TextView label;
    public final TimelineEditorActivity activity;

    /**
     * This constructor always selects the speed-preset branch.
     */
    public ClipMenuAction(Clip clip, TextView label, TimelineEditorActivity activity) {
        this.classId = 1;
        this.activity = activity;
        this.clip = clip;
        this.label = label;
    }

    public ClipMenuAction(Clip clip, TimelineEditorActivity activity, TextView label, int classId) {
        this.classId = classId;
        switch (classId) {
            case 2:
                // touches the animator instance up front
                ClipAnimator audioEngine = ClipAnimator.INSTANCE;
                break;
            default:
                break;
        }
        this.clip = clip;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.classId) {
            case 0: {
                int n = (Integer) object;
                // The copy is taken before any key is removed, so the recorded change gets the
                // pre-edit tracks.
                ArrayList tracks = ClipAnimator.copyTracks(clip);
                List audioParams = clip.keyframes;
                // Index 0 removes keys at the playhead; any other index clears the envelope.
                if (n == 0) {
                    long playheadUs = TimelineEditorActivity.playheadLocalUs(activity, clip);
                    int removed = 0;
                    // Only the audio.volume and audio.pan tracks are searched, and keys there are
                    // removed by a matcher built from the playhead time.
                    for (KeyframeTrack prop : (List<KeyframeTrack>) audioParams) {
                        ArrayList keys = prop.keys;
                        if (!Intrinsics.a(prop.property, "audio.volume") && !Intrinsics.a(prop.property, "audio.pan")) {
                            continue;
                        }
                        int size = keys.size();
                        CollectionAdder.removeIf(keys, new LongMatcher(playheadUs, 2));
                        // Removals are counted by the size difference: 5 keys before and 4 after
                        // adds 1.
                        removed += size - keys.size();
                    }
                    CollectionAdder.removeIf(audioParams, new DispatchFunction(27));
                    // Nothing is recorded when no key matched; the user gets a toast instead.
                    if (removed > 0) {
                        TimelineEditorActivity.recordTrackChange(activity, clip, tracks, "Remove envelope key");
                    } else {
                        Toast.makeText(activity, "No envelope key at the playhead.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CollectionAdder.removeIf(audioParams, new DispatchFunction(26));
                    TimelineEditorActivity.recordTrackChange(activity, clip, tracks, "Clear envelope");
                }
                TimelineEditorActivity.updateAudioKeysLabel(clip, label, activity);
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                int n = (Integer) object;
                // The same preset value drives the clip update, the description such as "Speed "
                // plus the formatted multiplier, and the slider.
                List speeds = activity.speedPresets;
                TimelineEditorActivity.setClipGain(clip, activity, label, ((Number) speeds.get(n)).floatValue(),
                        "Speed ".concat(TimelineEditorActivity.formatMultiplier(((Number) speeds.get(n)).floatValue())));
                ValueSlider slider = activity.unusedSlot;
                // The slider is optional and is only synced when present.
                if (slider != null) {
                    slider.setValue(((Number) speeds.get(n)).floatValue());
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                ClipAnimator audio = ClipAnimator.INSTANCE;
                int n = (Integer) object;
                // The snapshot is taken before applyPreset so the commit gets the pre-animation
                // tracks.
                ArrayList beforeTracks = ClipAnimator.copyTracks(clip);
                List presets = ClipAnimator.presetNames;
                audio.applyPreset(clip, (String) presets.get(n));
                TimelineEditorActivity.commitKeyframes(activity, clip, audio, beforeTracks,
                        "Animate: ".concat(ClipAnimator.presetLabel((String) presets.get(n))));
                // Moves the playhead to the clip start after animating.
                activity.timeline.setPlayheadUs(clip.startUs);
                TimelineEditorActivity.updateKeyframeSummary(audio, clip, label, activity);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
