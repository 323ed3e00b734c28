package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Shows in the editor how far copying an imported file (name) into the app's media store has got
 * (ProcessingTask 0 on the UI thread). Called on the copying thread.
 */
public final class ImportProgressListener implements ExportCallback {
    public final TimelineEditorActivity activity;
    public final String name;
    public final int kind;

    public ImportProgressListener(TimelineEditorActivity activity, String name, int kind) {
        this.activity = activity;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onProgress(int percent) {
        activity.runOnUiThread(new ProcessingTask(activity, percent, name, 0));
    }

    /** The copy is reported finished by the task that started it, not here. */
    @Override
    public void onFinished(java.io.File file) {
    }
}
