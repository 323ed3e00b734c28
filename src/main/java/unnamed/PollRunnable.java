package unnamed;

import android.os.Handler;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/**
 * Polls a running export every 250 ms until its done flag is set, and shows the progress: kind 0
 * on the watermark export's dialog (ExportTask), kind 1 on the video editor's loading bar
 * (TypedDelegate of the VideoEditorActivity), kind 2 to an ExportListener, kind 3 for the
 * slideshow build (nothing shown).
 */
public final class PollRunnable implements Runnable {
    public final CompletionFlag done;
    public final ClipAdapter transformer;
    public final KeyParameters progressHolder;
    public final Object target;
    public final Handler handler;
    public final int kind;

    public PollRunnable(CompletionFlag done, ClipAdapter transformer, KeyParameters progressHolder, Object target, Handler handler, int kind) {
        this.done = done;
        this.transformer = transformer;
        this.progressHolder = progressHolder;
        this.target = target;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.done.done) {
            return;
        }
        if (this.transformer.getProgress(this.progressHolder) == ClipAdapter.PROGRESS_AVAILABLE) {
            int percent = this.progressHolder.kind;
            switch (this.kind) {
                case 0:
                    ((ExportTask) this.target).dialog.setProgress(percent);
                    break;
                case 1:
                    ((VideoEditorActivity) ((TypedDelegate) this.target).target).loadingBar.setProgress(percent);
                    break;
                case 3:
                    // The slideshow build (target: its ServiceAdapter): the screen shows an
                    // indeterminate bar, so the percent is only polled until the export is done.
                    break;
                default:
                    ((ExportListener) this.target).onProgress(percent);
                    break;
            }
        }
        this.handler.postDelayed(this, 250L);
    }
}
