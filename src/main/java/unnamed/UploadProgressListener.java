package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows how much of a render upload has been sent, as a percentage in its progress dialog.
 */
public final class UploadProgressListener {
    public final Activity activity;
    public final ProgressDialog dialog;
    public final long totalBytes;

    public UploadProgressListener(Activity activity, ProgressDialog dialog, long totalBytes) {
        this.activity = activity;
        this.dialog = dialog;
        this.totalBytes = totalBytes;
    }

    /** Called on the upload thread with the file bytes sent so far; the dialog is updated on the UI thread. */
    public final void onProgress(long sentBytes) {
        long total = totalBytes < 1L ? 1L : totalBytes;
        int percent = (int) Math.max(0L, Math.min(100L, sentBytes * 100L / total));
        activity.runOnUiThread(() -> dialog.setProgress(percent));
    }
}
