package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a transfer's status on the UI thread: the label reads the status with the percentage, and
 * the progress bar kept in the label's tag (NleDraftsActivity.showProgress) leaves its
 * indeterminate state and shows progress (0..1). Both modes do the same.
 */
public final class ProgressTextRunnable implements Runnable {
    public final TextView label;
    public final String status;
    public final float progress;
    public final int mode;

    public ProgressTextRunnable(TextView label, String status, float progress, int mode) {
        this.label = label;
        this.status = status;
        this.progress = progress;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int percent = Math.round(Math.max(0.0f, Math.min(1.0f, this.progress)) * 100.0f);
        this.label.setText(this.status + "  ·  " + percent + "%");
        Object tag = this.label.getTag();
        if (tag instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) tag;
            bar.setIndeterminate(false);
            bar.setProgress(percent);
        }
    }
}
