/*
 * A Runnable that sets the activity's progress bar from a 0-to-1 fraction scaled to percent;
 * EditorTask posts it through runOnUiThread. All three mode branches run the same update, so mode
 * has no observable effect here.
 */
package unnamed;

import android.widget.ProgressBar;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class ProgressUpdateTask implements Runnable {
    public final int mode;
    public final TimelineEditorActivity activity;
    public final float progress;

    public ProgressUpdateTask(TimelineEditorActivity activity, float progress, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ProgressBar pb;
                if ((pb = this.activity.progressBar) != null) {
                    // The cast truncates toward zero, so 0.256 gives 25. A missing progress bar
                    // skips the update.
                    pb.setProgress((int)(this.progress * 100f));
                }
                return;
            }
            case 1: {
                ProgressBar pb;
                if ((pb = this.activity.progressBar) != null) {
                    pb.setProgress((int)(this.progress * 100f));
                }
                return;
            }
            default: {
                ProgressBar pb;
                if ((pb = this.activity.progressBar) != null) {
                    pb.setProgress((int)(this.progress * 100f));
                }
            }
        }
    }
}
