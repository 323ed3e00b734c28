/*
 * Bound to one clip and its trim view. Kind 0 pushes the clip's cached waveform from the
 * activity's export session into the view, using an empty array when none is available. Other
 * kinds take the view's selection and run the silence task. They then push an undo entry holding
 * the project JSON before and a snapshot after, refresh playback, audio preview, preview, timeline
 * and controls, and close any open sheet.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/*
 * Editor action bound to a clip's waveform view: kind 0 reloads the waveform,
 * any other kind silences the selected range of the clip.
 */
public final class WaveformUpdater implements Action2 {
    public final int kind;
    public final TrimTimelineView view;
    public final TimelineEditorActivity activity;
    public final Clip clip;

    public WaveformUpdater(TrimTimelineView view, TimelineEditorActivity activity, Clip clip, int kind) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
        this.clip = clip;
    }

    @Override
    public final Object invoke() {
        float[] envelope;
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Clip clip = this.clip;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        TrimTimelineView trimTimelineView = this.view;
        WaveData waveData = null;
        switch (i) {
            case 0:
                ExportSession exportSession = timelineEditorActivity.exportSession;
                if (exportSession != null) {
                    clip.getClass();
                    WaveData cached = exportSession.getCachedWaveform(clip);
                    // An empty array stands in when there is no session, no cached waveform or no
                    // amplitude data, so the view is never given a null envelope.
                    envelope = cached != null ? cached.amplitudes : null;
                    if (envelope == null) {
                        envelope = new float[0];
                    }
                } else {
                    envelope = new float[0];
                }
                trimTimelineView.setEnvelope(envelope);
                ExportSession exportSession2 = timelineEditorActivity.exportSession;
                if (exportSession2 != null) {
                    // The cache is read again for the full wave data; without a session the view
                    // gets null.
                    waveData = exportSession2.getCachedWaveform(clip);
                }
                trimTimelineView.setWave(waveData);
                return kotlinUnit;
            default:
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Pair2 selection = trimTimelineView.getSelection();
                // With no selection, only a hint is shown and nothing changes.
                if (selection == null) {
                    Toast.makeText(timelineEditorActivity, "Drag on the wave to select the part to silence", Toast.LENGTH_SHORT).show();
                } else {
                    EditHistory historyController = timelineEditorActivity.history;
                    // history and project must be set; otherwise throwUninitialized is called with
                    // the field name before any edit happens.
                    if (historyController == null) {
                        NullChecks.throwUninitialized("history");
                        throw null;
                    }
                    Project project = timelineEditorActivity.project;
                    if (project == null) {
                        NullChecks.throwUninitialized("project");
                        throw null;
                    }
                    // The task is built now but invoked only after the before-state is captured.
                    TaskSwitch silenceTask = new TaskSwitch(timelineEditorActivity, clip, selection, 19);
                    // The project state before the edit is recorded for undo.
                    String before = ProjectJson.projectToJson(project).toString();
                    before.getClass();
                    // The edit runs between the two captures, so the entry pairs the state before
                    // with ProjectSnapshots.capture of the state after.
                    silenceTask.invoke();
                    historyController.push(new HistoryEntry("Silence", before, ProjectSnapshots.capture(project)));
                    // playbackController is optional and skipped when null, while audioPreview,
                    // preview and timeline must be set. Those checks run after the edit and the
                    // history push, so a missing one throws with the project already changed.
                    NlePlaybackController nlePlaybackController = timelineEditorActivity.playbackController;
                    if (nlePlaybackController != null) {
                        nlePlaybackController.rebuildMediaItems();
                    }
                    AudioPreview audioPreview = timelineEditorActivity.audioPreview;
                    if (audioPreview == null) {
                        NullChecks.throwUninitialized("audioPreview");
                        throw null;
                    }
                    audioPreview.reload();
                    TimelinePreviewView timelinePreviewView = timelineEditorActivity.preview;
                    if (timelinePreviewView == null) {
                        NullChecks.throwUninitialized("preview");
                        throw null;
                    }
                    timelinePreviewView.invalidatePreview();
                    View view2 = timelineEditorActivity.timeline;
                    if (view2 == null) {
                        NullChecks.throwUninitialized("timeline");
                        throw null;
                    }
                    view2.invalidate();
                    TimelineRefresher timelineRefresher = timelineEditorActivity.effectsPanel;
                    if (timelineRefresher != null) {
                        timelineRefresher.refresh();
                    }
                    timelineEditorActivity.refreshEditControls();
                    Toast.makeText(timelineEditorActivity, "Silenced — the clip is now in pieces; undo restores it", Toast.LENGTH_SHORT).show();
                    // activeSheet is null when no sheet is open, and dismissal is then skipped.
                    BottomPanelDialog disposable3 = timelineEditorActivity.activeSheet;
                    if (disposable3 != null) {
                        disposable3.dismiss();
                    }
                }
                return kotlinUnit;
        }
    }
}
