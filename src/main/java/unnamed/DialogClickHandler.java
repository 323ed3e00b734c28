/*
 * Runs one of nine actions when a dialog button is pressed, chosen by kind. The fields host, input
 * and item hold that action's objects, and each branch casts them to its own types. The actions
 * rename a project spec, follow a user, rename a draft, start draft jobs on new threads, send a
 * status action, save or rename a clip look preset, and delete a timeline row with undo history.
 * Any kind without its own case falls through to row deletion, so the three objects must match
 * what that branch casts them to.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.profile.FollowersActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 to 7 have their own cases; any other value deletes a row.
     */
    public final int kind;
    /**
     * The meaning of the three fields depends on kind. For kind 6, input is the name field, host
     * is the editor and item is the source clip.
     */
    public final Object input;
    public final Object host;
    public final Object item;

    /**
     * Always builds the kind 7 handler, which renames a saved preset.
     */
    public DialogClickHandler(TimelineEditorActivity activity, ClipLookPreset preset, EditText editText) {
        this.kind = 7;
        this.host = activity;
        this.item = preset;
        input = editText;
    }

    public DialogClickHandler(EditText editText, BaseActivity activity, Object rowData, int kind) {
        this.kind = kind;
        input = editText;
        this.host = activity;
        item = rowData;
    }

    /**
     * Callers must pass the objects in the slots that the chosen branch casts them from.
     */
    public DialogClickHandler(Object host, Object input, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.input = input;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object host = this.host;
        Object input = this.input;
        Object item = this.item;
        switch (kind) {
            case 0: {
                // Kind 0 copies the typed text into the spec's name, then hands the updated spec
                // to the callback.
                ProjectSpec handler = (ProjectSpec) host;
                ResultCallback9 callback = (ResultCallback9) item;
                EditText editText = (EditText) input;
                handler.name = editText.getText().toString();
                callback.invoke(handler);
                return;
            }
            case 1: {
                FollowersActivity activity =
                        (FollowersActivity) host;
                String handle = (String) item;
                FollowerEntry follower = (FollowerEntry) input;
                // Kind 1 marks the follower as selected in the list at once, before the request
                // runs on the feed executor.
                ConversationAdapter followAdapter = activity.adapter;
                if (followAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                followAdapter.setSelected(follower.userId, true);
                FeedApi api = FeedApi.INSTANCE;
                FollowerCallback followerCallback = new FollowerCallback(activity, follower, 1);
                // Task code 4 carries the follower callback and the handle.
                FeedApi.executor.execute(new DispatchTask(4, followerCallback, handle));
                return;
            }
            case 2: {
                EditText nameEdit = (EditText) input;
                NleDraftsActivity draftsActivity = (NleDraftsActivity) host;
                MediaInfo draft = (MediaInfo) item;
                String newName = HashUtils.textOf(nameEdit);
                // A blank name leaves the draft untouched and skips the list refresh.
                if (newName.length() > 0) {
                    Project project = EditorUtils.loadProject(draftsActivity, draft.id);
                    // When loading returns null, nothing is saved.
                    if (project != null) {
                        project.name = newName;
                        EditorUtils.saveProject(draftsActivity, project);
                    }
                    // Runs whether or not a project was found for the draft id.
                    draftsActivity.populateDrafts();
                }
                return;
            }
            case 3: {
                TextView label = (TextView) host;
                NleDraftsActivity draftsActivity = (NleDraftsActivity) input;
                ProjectSummary summary = (ProjectSummary) item;
                // Kinds 3 and 4 differ only in the item type and the task code, 16 here and 17
                // below. Both run on a newly started thread.
                DispatchTask task = new DispatchTask(label, draftsActivity, summary, 16);
                new Thread(task).start();
                return;
            }
            case 4: {
                TextView label = (TextView) host;
                NleDraftsActivity draftsActivity = (NleDraftsActivity) input;
                RenderInfo render = (RenderInfo) item;
                DispatchTask task = new DispatchTask(label, draftsActivity, render, 17);
                new Thread(task).start();
                return;
            }
            case 5: {
                StatusGroup request = (StatusGroup) host;
                StatusViewerActivity statusActivity = (StatusViewerActivity) input;
                String statusId = (String) item;
                // Kind 5 sends the group's userId and a zero argument to a MeetupApiTask on the
                // shared API executor. Its callback receives the activity, the status id and the
                // group.
                ApiClient.EXECUTOR.execute(new MeetupApiTask(request.userId, 0, new StatusActionCallback(statusActivity, statusId, request)));
                return;
            }
            case 6: {
                EditText nameEdit = (EditText) input;
                TimelineEditorActivity editor = (TimelineEditorActivity) host;
                Clip clip = (Clip) item;
                String typed = HashUtils.textOf(nameEdit);
                // An empty name becomes "Preset N", where N is one more than the stored preset
                // count; with 3 saved presets it reads "Preset 4".
                String presetName = typed.length() == 0
                        ? HashUtils.join("Preset ", BiometricLoginHelper.loadEditorPresets(editor).size() + 1)
                        : typed;
                ElementType sourceKind = clip.kind;
                ElementType audio = ElementType.AUDIO;
                // Audio clips stay audio; every other kind is saved as a video preset.
                ElementType presetKind = sourceKind != audio ? ElementType.VIDEO : audio;
                Clip preset = new Clip("fxpreset", presetKind, null, 0L, 0L, 0L, 0L, 0.0F, false, null, 0.0F, null,
                        null, 67108860);
                // copy effects and masks under fresh ids
                for (Effect effect : clip.effects) {
                    String effectId = HashUtils.randomId(8, "e_");
                    // The param maps are copied into new HashMaps, so later edits to the clip's
                    // maps do not reach the preset.
                    Effect effectCopy = new Effect(effectId, effect.type, new HashMap<>(effect.params),
                            new HashMap<>(effect.stringParams), effect.enabled, effect.renderOrder, effect.startUs,
                            effect.endUs, 256);
                    preset.effects.add(effectCopy);
                }
                for (MaskLayer mask : clip.masks) {
                    String maskId = HashUtils.randomId(8, "m_");
                    MaskLayer maskCopy = new MaskLayer(maskId, mask.type, new HashMap<>(mask.params));
                    preset.masks.add(maskCopy);
                }
                // Audio goes through AudioSettings.copyOf rather than being assigned directly.
                preset.audio = AudioSettings.copyOf(clip.audio);
                // The motion and the opacity are taken over as they are.
                preset.animation = clip.animation;
                float opacity = clip.opacity;
                preset.opacity = opacity;
                OffsetSettings transform = clip.transform;
                // The position is reset to the centre and the crop to none. Scale, rotation, flips
                // and blend are copied from the clip.
                preset.transform = new OffsetSettings(0.5F, 0.5F, transform.scale, transform.rotation,
                        transform.flipX, transform.flipY, new CropRect(), 0);
                preset.blend = clip.blend;
                String uuid = UUID.randomUUID().toString();
                // The id is fxp_ followed by 12 characters taken from a random UUID with its
                // dashes removed.
                String presetId = "fxp_".concat(Strings.take(12, StringMatcher.replace(uuid, "-", "")));
                // Creation time is in seconds with a fraction; 12345 ms gives 12.345.
                double createdAt = System.currentTimeMillis() / 1000.0;
                JSONObject data = ProjectJson.clipToJson(preset);
                // The new preset is placed before the previously stored ones, and the combined
                // list is saved back.
                BiometricLoginHelper.savePresets(editor, ListUtils.plus(
                        (Collection) ListFactory.listOf(new ClipLookPreset(presetId, presetName, createdAt, data)),
                        (Iterable) BiometricLoginHelper.loadEditorPresets(editor)));
                Toast.makeText(editor, "Preset saved", Toast.LENGTH_SHORT).show();
                editor.showEffectPresets();
                return;
            }
            case 7: {
                TimelineEditorActivity editor = (TimelineEditorActivity) host;
                ClipLookPreset preset = (ClipLookPreset) item;
                EditText nameEdit = (EditText) input;
                String typed = HashUtils.textOf(nameEdit);
                // Kind 7: a blank entry keeps the preset's current name.
                String newName = typed.length() == 0 ? preset.name : typed;
                Iterable presets = (Iterable) BiometricLoginHelper.loadEditorPresets(editor);
                // Rebuilds the stored list in its order, replacing the entry whose id matches with
                // a new preset object and keeping every other entry. If the id is no longer
                // stored, the list is saved unchanged.
                ArrayList renamed = new ArrayList<>(ListUtils.sizeHint(presets, 10));
                for (ClipLookPreset entry : (Iterable<ClipLookPreset>) presets) {
                    if (entry.id.equals(preset.id)) {
                        entry = new ClipLookPreset(entry.id, newName, entry.createdAt, entry.clip);
                    }
                    renamed.add(entry);
                }
                BiometricLoginHelper.savePresets(editor, renamed);
                editor.showEffectPresets();
                return;
            }
            default: {
                TimelineEditorActivity editor = (TimelineEditorActivity) host;
                String rowLabel = (String) input;
                Track row = (Track) item;
                EditHistory history = editor.history;
                if (history == null) {
                    Intrinsics.throwUninitialized("history");
                    throw null;
                }
                // Default branch. The label becomes the undo entry's description; row V2 gives
                // "Delete row V2".
                String label = "Delete row ".concat(rowLabel);
                Project project = editor.project;
                if (project == null) {
                    Intrinsics.throwUninitialized("project");
                    throw null;
                }
                TimelineRowTask deleteAction = new TimelineRowTask(editor, row, 1);
                // The project JSON is captured before and after the delete so the history entry
                // holds both states. Taking the first snapshot after invoke would record no
                // change.
                String before = ProjectJson.projectToJson(project).toString();
                deleteAction.invoke();
                String after = ProjectJson.projectToJson(project).toString();
                history.push(new HistoryEntry(label, before, after));
                TimelinePreviewView preview = editor.preview;
                if (preview == null) {
                    Intrinsics.throwUninitialized("preview");
                    throw null;
                }
                // If the deleted row was the preview's base track, the next base track found is
                // used instead, or none when findBaseTrack returns null.
                if (Intrinsics.areEqual(preview.getBaseTrackId(), row.id)) {
                    TimelinePreviewView basePreview = editor.preview;
                    if (basePreview == null) {
                        Intrinsics.throwUninitialized("preview");
                        throw null;
                    }
                    Track baseRow = editor.findBaseTrack();
                    basePreview.setBaseTrackId(baseRow != null ? baseRow.id : null);
                }
                // The player may be null and is then skipped, whereas a missing audio preview
                // fails.
                androidx.media3.common.Player player = editor.player;
                if (player != null) {
                    player.pause();
                }
                AudioPreview audioPreview = editor.audioPreview;
                if (audioPreview == null) {
                    Intrinsics.throwUninitialized("audioPreview");
                    throw null;
                }
                audioPreview.stop();
                TimelinePreviewView currentPreview = editor.preview;
                if (currentPreview == null) {
                    Intrinsics.throwUninitialized("preview");
                    throw null;
                }
                currentPreview.invalidatePreview();
                // The timeline, inspector and track list are redrawn last, after the project has
                // changed.
                View timeline = editor.timeline;
                if (timeline == null) {
                    Intrinsics.throwUninitialized("timeline");
                    throw null;
                }
                timeline.invalidate();
                TimelineRefresher inspector = editor.inspector;
                if (inspector != null) {
                    inspector.refresh();
                }
                editor.refreshTracks();
                Toast.makeText(editor, "Row " + rowLabel + " deleted", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
