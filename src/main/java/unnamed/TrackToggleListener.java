/*
 * Both kinds run the same toggle first. Each snapshots the project as JSON, flips the clip setting
 * named by the menu item's key, and pushes a history entry with the JSON from before and after.
 * When reverse has just been switched on, each also prepares reversed audio for every distinct
 * source URI of the clip and its counterpart. The kinds differ only in what they refresh next, and
 * both finish by invoking the render action from the shared holder.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

// Toggles a clip setting from the track menu. Kind 0 refreshes the whole editor;
// any other kind refreshes playback and previews and reports the new state.
public final class TrackToggleListener implements View.OnClickListener {
    public final int kind;
    public final TimelineEditorActivity activity;
    /**
     * The menu item's key names the setting to flip, and its name labels both the history entry
     * and the toast.
     */
    public final ClipMenuItem track;
    public final Clip clip;
    /**
     * Holds the render Action2, read only at click time; if it is still null, the click throws as
     * an uninitialized "render".
     */
    public final ObjectRef renderHolder;

    public TrackToggleListener(TimelineEditorActivity timelineEditorActivity, ClipMenuItem menuItem2, Clip clip, ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.activity = timelineEditorActivity;
        this.track = menuItem2;
        this.clip = clip;
        this.renderHolder = objectRef;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ObjectRef objectRef = this.renderHolder;
        Clip clip = this.clip;
        ClipMenuItem menuItem2 = this.track;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        switch (i) {
            case 0: {
                int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // history, project and the other late-set activity fields throw an
                // uninitialized-property exception if a click comes before the activity has set
                // them.
                EditHistory editHistory = timelineEditorActivity.history;
                if (editHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                String key = menuItem2.key;
                // Example: a menu item named "Reverse" gives the history label "Reverse toggle".
                String label = StringHelpers.concatPair(menuItem2.name, " toggle");
                Project project = timelineEditorActivity.project;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                // The snapshot is taken before the toggle so the history entry records both the
                // state before and the state after the toggle.
                String hashBefore = ProjectJson.projectToJson(project).toString();
                Project current = timelineEditorActivity.project;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                // The returned flag is used as the setting's new state: true allows reverse
                // preparation below.
                boolean enabled = Timer2.toggle(current, clip, key);
                // The second JSON comes from the same project field read again after the toggle,
                // so the entry pairs the state before the toggle with the state after it.
                editHistory.push(new HistoryEntry(label, hashBefore, ProjectJson.projectToJson(project).toString()));
                // Preparation runs only when the key is exactly "reverse" and the toggle turned it
                // on; turning it off prepares nothing.
                if (key.equals("reverse") && enabled) {
                    Project latest = timelineEditorActivity.project;
                    if (latest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    // The clip and its counterpart are gathered with nulls removed, so a clip with
                    // no counterpart gives a one-item list.
                    Iterable clips = ArrayUtils.filterNotNull(new Clip[]{clip, SettingsKey.findCounterpart(latest, clip)});
                    ArrayList uris = new ArrayList();
                    for (Object obj : clips) {
                        Clip item = (Clip) obj;
                        SourceRef sourceRef = item.source;
                        String uri = null;
                        // A clip with no source, or a source with no uri, adds nothing to the
                        // list.
                        if (sourceRef != null) {
                            uri = sourceRef.uri;
                        }
                        if (uri != null) {
                            uris.add(uri);
                        }
                    }
                    // Going through a set drops duplicate URIs. Example: if the clip and its
                    // counterpart point at the same file, prepare runs once, not twice.
                    for (String distinctUri : (List<String>) ListUtils.toList(ListUtils.toSet(uris))) {
                        ReverseClipCache audioEffectStore = timelineEditorActivity.reverseAudio;
                        if (audioEffectStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reverseAudio");
                            throw null;
                        }
                        audioEffectStore.prepare(distinctUri);
                    }
                }
                // Kind 0 refreshes the whole editor in one call before the render action runs.
                TimelineEditorActivity.refreshAll(timelineEditorActivity);
                Object render = objectRef.element;
                if (render == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
                ((Action2) render).invoke();
                return;
            }
            default: {
                // This branch repeats the toggle, history and reverse steps of kind 0, then
                // refreshes the playback, preview and timeline pieces one by one instead of
                // refreshing the whole editor.
                String key = menuItem2.key;
                String name = menuItem2.name;
                int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                EditHistory editHistory = timelineEditorActivity.history;
                if (editHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                String label = StringHelpers.concatPair(name, " toggle");
                Project project = timelineEditorActivity.project;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                String hashBefore = ProjectJson.projectToJson(project).toString();
                Project current = timelineEditorActivity.project;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                boolean enabled = Timer2.toggle(current, clip, key);
                editHistory.push(new HistoryEntry(label, hashBefore, ProjectJson.projectToJson(project).toString()));
                if (key.equals("reverse") && enabled) {
                    Project latest = timelineEditorActivity.project;
                    if (latest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    Iterable clips = ArrayUtils.filterNotNull(new Clip[]{clip, SettingsKey.findCounterpart(latest, clip)});
                    ArrayList uris = new ArrayList();
                    for (Object obj : clips) {
                        Clip item = (Clip) obj;
                        SourceRef sourceRef = item.source;
                        String uri = null;
                        if (sourceRef != null) {
                            uri = sourceRef.uri;
                        }
                        if (uri != null) {
                            uris.add(uri);
                        }
                    }
                    for (String distinctUri : (List<String>) ListUtils.toList(ListUtils.toSet(uris))) {
                        ReverseClipCache audioEffectStore = timelineEditorActivity.reverseAudio;
                        if (audioEffectStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reverseAudio");
                            throw null;
                        }
                        audioEffectStore.prepare(distinctUri);
                    }
                }
                // The playback controller may be absent, and this step is skipped then; the audio
                // preview, preview and timeline must be set or the click throws.
                NlePlaybackController nlePlaybackController = timelineEditorActivity.playbackController;
                if (nlePlaybackController != null) {
                    nlePlaybackController.rebuildMediaItems();
                }
                AudioPreview audioPreview = timelineEditorActivity.audioPreview;
                if (audioPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioPreview");
                    throw null;
                }
                audioPreview.reload();
                // The preview is invalidated after the audio reload, so the redraw uses the
                // toggled project.
                TimelinePreviewView timelinePreviewView = timelineEditorActivity.preview;
                if (timelinePreviewView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preview");
                    throw null;
                }
                timelinePreviewView.invalidatePreview();
                View timelineView = timelineEditorActivity.timeline;
                if (timelineView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeline");
                    throw null;
                }
                timelineView.invalidate();
                // The effects panel is refreshed only when it exists.
                TimelineRefresher timelineRefresher = timelineEditorActivity.effectsPanel;
                if (timelineRefresher != null) {
                    timelineRefresher.refresh();
                }
                // The edit controls and proxy badge update after the views, so they show the
                // toggled state.
                timelineEditorActivity.refreshEditControls();
                timelineEditorActivity.updateProxyBadge();
                // The toast reads the item name plus " on" or " off".
                Toast.makeText(timelineEditorActivity, StringHelpers.concatPair(name, enabled ? " on" : " off"), Toast.LENGTH_SHORT).show();
                // The render action runs last, after the toast.
                Object render = objectRef.element;
                if (render == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
                ((Action2) render).invoke();
                return;
            }
        }
    }
}
