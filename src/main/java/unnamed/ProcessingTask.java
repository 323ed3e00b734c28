/*
 * Runnable that a TimelineEditorActivity runs to report a long job's progress or result, with mode
 * choosing the branch. Mode 0 updates the progress bar and status text, mode 1 finishes
 * stabilisation, and any other mode finishes auto-reframing. Both finishing branches push a JSON
 * snapshot of the project onto the history and then pause previews. Neither records anything when
 * keyframeCount is 0.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class ProcessingTask implements Runnable {
    public final int mode;
    public final TimelineEditorActivity activity;
    /**
     * In mode 0 this is shown as the percent done; in the other modes it is the number of
     * keyframes produced.
     */
    public final int keyframeCount;
    public final String label;

    public ProcessingTask(TimelineEditorActivity activity, int keyframeCount, String label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.keyframeCount = keyframeCount;
        this.label = label;
    }

    @Override
    public void run() {
        int mode = this.mode;
        String label = this.label;
        int keyframeCount = this.keyframeCount;
        TimelineEditorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Either view may be null, and its update is then skipped.
                final ProgressBar progressBar = activity.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(keyframeCount);
                }
                final TextView exportStatus = activity.exportStatus;
                if (exportStatus != null) {
                    // For example, label "clip.mp4" and 42 give "Copying clip.mp4  ·  42%".
                    exportStatus.setText("Copying " + label + "  \u00b7  " + keyframeCount + "%");
                    return;
                }
                return;
            }
            case 1: {
                final int PICK_MEDIA_REQUEST2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                final TimelineEditorActivity timelineEditorActivity = activity;
                // showProgress runs before the zero check, so it happens whether or not tracking
                // produced keyframes.
                timelineEditorActivity.showProgress("Rendering your video", false);
                // Zero keyframes means there is no result: the user sees a message, and no history
                // entry or preview pause follows.
                if (keyframeCount == 0) {
                    Toast.makeText(timelineEditorActivity, "Couldn't track that clip \u2014 it may be too short or too dark", Toast.LENGTH_LONG).show();
                    return;
                }
                // history and project must already be initialised. If either is still null, the
                // task throws before any entry is added.
                final EditHistory history = timelineEditorActivity.history;
                if (history == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                final Project project = timelineEditorActivity.project;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                // The whole project is serialised to a JSON string and pushed together with the
                // action name and the label.
                final String snapshot = ProjectJson.projectToJson(project).toString();
                history.push(new HistoryEntry("Stabilise", label, snapshot));
                timelineEditorActivity.pausePreviews();
                Toast.makeText(timelineEditorActivity, "Stabilised with " + keyframeCount + " keyframes and a 6 % zoom \u2014 undo if you prefer the raw shot", Toast.LENGTH_LONG).show();
                return;
            }
            // Any mode other than 0 or 1 ends up here and repeats mode 1's steps with the
            // Auto-reframe name and its own messages.
            default: {
                final int PICK_MEDIA_REQUEST3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                final TimelineEditorActivity timelineEditorActivity2 = activity;
                timelineEditorActivity2.showProgress("Rendering your video", false);
                if (keyframeCount == 0) {
                    Toast.makeText(timelineEditorActivity2, "No face to follow, or the picture already fits the frame", Toast.LENGTH_LONG).show();
                    return;
                }
                final EditHistory history2 = timelineEditorActivity2.history;
                if (history2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                final Project project2 = timelineEditorActivity2.project;
                if (project2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                final String snapshot2 = ProjectJson.projectToJson(project2).toString();
                history2.push(new HistoryEntry("Auto-reframe", label, snapshot2));
                timelineEditorActivity2.pausePreviews();
                Toast.makeText(timelineEditorActivity2, "Reframed with " + keyframeCount + " keyframes \u2014 fine-tune in Animate", Toast.LENGTH_LONG).show();
            }
        }
    }
}
