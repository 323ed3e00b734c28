/*
 * Handles three kinds of clicks in the timeline editor, picked by the kind value each constructor
 * fixes, with the target, model and payload slots holding different types per kind. Kind 0 reads a
 * selection from a waveform view, rewrites the clip's volume keyframes into a dip to silence
 * across it, and pushes copies of the tracks from before and after onto the activity's history.
 * Kind 1 moves an effect and records JSON snapshots of the whole project around the move. Kind 2
 * either places a local resource file or starts a download on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class TimelineClickListener implements View.OnClickListener {
    // selects which of the three click actions this listener performs
    public final int kind;
    public final TimelineEditorActivity activity;
    /**
     * In kind 0 it picks a fade into or out of silence, in kind 1 the direction of the effect
     * move, and in kind 2 whether the resource is placed directly instead of downloaded.
     */
    public final boolean forward;
    public final Object model;
    public final Serializable payload;
    public final Object target;

    /**
     * Kind 2: target holds the resource, model the status text view and payload the holder later
     * handed to the download task.
     */
    public TimelineClickListener(boolean forward, EditorResource res, TimelineEditorActivity activity, TextView status, ObjectRef renderHolder) {
        this.kind = 2;
        this.forward = forward;
        this.target = res;
        this.activity = activity;
        this.model = status;
        this.payload = renderHolder;
    }

    /**
     * Kind 1: the element of the reference in target must hold the render action by the time of
     * the click.
     */
    public TimelineClickListener(TimelineEditorActivity activity, boolean forward, ObjectRef renderHolder, Clip clip, String name) {
        this.kind = 1;
        this.activity = activity;
        this.forward = forward;
        this.target = renderHolder;
        this.model = clip;
        this.payload = name;
    }

    /**
     * Kind 0: payload is the edit name used for the history entry and the confirmation toast.
     */
    public TimelineClickListener(TrimTimelineView waveView, TimelineEditorActivity activity, Clip clip, boolean forward, String name) {
        this.kind = 0;
        this.target = waveView;
        this.activity = activity;
        this.model = clip;
        this.forward = forward;
        this.payload = name;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        boolean forward = this.forward;
        Object model = this.model;
        Serializable payload = this.payload;
        TimelineEditorActivity activity = this.activity;
        Object target = this.target;
        switch (kind) {
            case 0:
                TrimTimelineView trimTimelineView = (TrimTimelineView) target;
                Clip clip = (Clip) model;
                String name = (String) payload;
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Pair2 selection = trimTimelineView.getSelection();
                // With no selection, the click only shows a hint and records no history.
                if (selection == null) {
                    Toast.makeText(activity, "Drag on the wave to select where the fade starts and ends", Toast.LENGTH_SHORT).show();
                    return;
                }
                ClipAnimator clipAnimator = ClipAnimator.INSTANCE;
                // Copied before any keyframe change so the history entry can restore the earlier
                // tracks.
                ArrayList tracksBefore = ClipAnimator.copyTracks(clip);
                // Maps a source position to clip time by removing the clip's source start and
                // dividing by speed; with sourceInUs 1000000, speed 2.0 and a selection end at
                // 3000000, the offset is 1000000.
                long startOffset = (long) ((((Number) selection.first).longValue() - clip.sourceInUs) / clip.speed);
                long endOffset = (long) ((((Number) selection.second).longValue() - clip.sourceInUs) / clip.speed);
                // The selection may be dragged either way, so the ends are ordered, then clamped
                // to the range from zero to the clip duration.
                long fadeStart = Math.min(startOffset, endOffset);
                if (fadeStart < 0) {
                    fadeStart = 0;
                }
                long fadeEnd = Math.max(startOffset, endOffset);
                long durationUs = clip.durationUs();
                if (fadeEnd > durationUs) {
                    fadeEnd = durationUs;
                }
                // Spans under 20000 leave the keyframes untouched, yet a history entry with
                // identical before and after tracks is still pushed below.
                if (fadeEnd - fadeStart >= 20000) {
                    // Levels are sampled before any key in the range is removed, so they reflect
                    // the envelope the user had.
                    float volumeAtStart = ClipAnimator.sampleTrack(clip.audio.volume, fadeStart, clip, "audio.volume");
                    float volumeAtEnd = ClipAnimator.sampleTrack(clip.audio.volume, fadeEnd, clip, "audio.volume");
                    KeyframeTrack keyframeTrack = SubtitleBubbleRenderer.findTrack(clip, "audio.volume");
                    if (keyframeTrack != null) {
                        ArrayList keys = keyframeTrack.keys;
                        if (keys != null) {
                            // Clears the existing volume keys picked by a filter built from the
                            // fade bounds, so the new keyframes are not mixed with old ones.
                            CollectionAdder.removeIf(keys, new TimelineRangeFilter(0, fadeStart, fadeEnd));
                        }
                    }
                    if (forward) {
                        // Silence at the start is reached by a 45000 ramp from the prior level,
                        // added only when fadeStart exceeds 60000; at fadeStart 100000 the ramp
                        // begins at 55000. The level then rises from zero to its end value.
                        if (fadeStart > 60000) {
                            ClipAnimator.addKeyframe(clip, "audio.volume", fadeStart - 45000, volumeAtStart, Easing.LINEAR);
                        }
                        ClipAnimator.addKeyframe(clip, "audio.volume", fadeStart, 0.0f, Easing.LINEAR);
                        ClipAnimator.addKeyframe(clip, "audio.volume", fadeEnd, volumeAtEnd, Easing.LINEAR);
                    } else {
                        // Mirror case: the level falls from its start value to zero at fadeEnd,
                        // and returns to volumeAtEnd 45000 later only when more than 60000 of the
                        // clip remain after fadeEnd.
                        ClipAnimator.addKeyframe(clip, "audio.volume", fadeStart, volumeAtStart, Easing.LINEAR);
                        ClipAnimator.addKeyframe(clip, "audio.volume", fadeEnd, 0.0f, Easing.LINEAR);
                        if (fadeEnd < clip.durationUs() - 60000) {
                            ClipAnimator.addKeyframe(clip, "audio.volume", fadeEnd + 45000, volumeAtEnd, Easing.LINEAR);
                        }
                    }
                }
                // The history and timeline fields must be initialized or an exception is thrown,
                // while a missing effects panel is simply skipped.
                EditHistory editHistory = activity.history;
                if (editHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                String clipId = clip.id;
                ArrayList tracksAfter = ClipAnimator.copyTracks(clip);
                editHistory.push(new UndoableEdit(clipId, tracksBefore, tracksAfter, name));
                activity.refreshPlayback();
                View timelineView = activity.timeline;
                if (timelineView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeline");
                    throw null;
                }
                timelineView.invalidate();
                TimelineRefresher timelineRefresher = activity.effectsPanel;
                if (timelineRefresher != null) {
                    timelineRefresher.refresh();
                }
                // Turning on the envelope lets the user see the keyframes just written.
                trimTimelineView.setShowEnvelope(true);
                trimTimelineView.invalidate();
                Toast.makeText(activity, name.concat(" applied to the selection"), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ObjectRef renderHolder = (ObjectRef) target;
                Clip effectClip = (Clip) model;
                EditHistory effectHistory = activity.history;
                if (effectHistory != null) {
                    String label = forward ? "Effect up" : "Effect down";
                    Project project = activity.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // Built with the clip, the effect name carried in payload and the direction
                    // flag.
                    EffectMover moveEffect = new EffectMover(effectClip, (String) payload, forward);
                    // The snapshot is taken before apply and the after state once it is done, so
                    // the entry can undo and redo the move.
                    String snapshot = ProjectJson.projectToJson(project).toString();
                    moveEffect.apply();
                    effectHistory.push(new HistoryEntry(label, snapshot, ProjectJson.projectToJson(project).toString()));
                    // All editor views are refreshed before the panel re-renders through the
                    // stored action; an unset render action throws.
                    TimelineEditorActivity.refreshAll(activity);
                    Action2 render = (Action2) renderHolder.element;
                    if (render != null) {
                        render.invoke();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("render");
                        throw null;
                    }
                }
                // Reached only when history is null.
                Intrinsics.throwUninitializedPropertyAccessException("history");
                throw null;
            default:
                EditorResource editorResource = (EditorResource) target;
                TextView textView = (TextView) model;
                ObjectRef progressRef = (ObjectRef) payload;
                int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // When forward is set, the resource file is placed at once from its local path.
                if (forward) {
                    TimelineEditorActivity.placeImportedFile(activity, editorResource, EditorUtils.resourceFile(activity, editorResource));
                } else {
                    // The status text is reset before the download thread starts, so progress from
                    // an earlier download is not left on screen.
                    textView.setText("Downloading…  0%");
                    // Running the task on a new thread lets the click handler return at once
                    // instead of blocking the UI thread.
                    new Thread(new TaskRunnable(activity, editorResource, textView, progressRef, 29)).start();
                }
                return;
        }
    }
}
