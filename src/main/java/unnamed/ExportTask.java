package unnamed;

import android.app.ProgressDialog;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;

/**
 * A job with a kind: 11 is the timeline editor's watermark export (its progress dialog, the
 * screen, the source video and the callback told of the finished file). Other kinds carry the
 * results they still have pending (cancelled together) and the handler their steps post to.
 */
public final class ExportTask {
    public final int kind;
    public final ProgressDialog dialog;
    public final TimelineEditorActivity activity;
    public final File sourceFile;
    public final ExportCallback callback;
    /** Pending results by key, each cancelable; null when there are none. */
    public ResultMap results;
    /** Where the job's steps are posted. */
    public Poster executor;

    public ExportTask(int kind) {
        this(null, null, null, null, kind);
    }

    public ExportTask(ProgressDialog dialog, TimelineEditorActivity activity, File sourceFile, ExportCallback callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.sourceFile = sourceFile;
        this.callback = callback;
    }
}
