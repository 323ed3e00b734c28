package unnamed;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * Backs a draft up to the cloud off the main thread (CloudApi.uploadProject), showing the upload's
 * progress in the dialog's label; then closes the dialog and shows the new cloud usage, or the
 * error.
 */
public final class DraftCloudSaveTask implements Runnable {
    public final NleDraftsActivity activity;
    public final MediaInfo draft;
    public final TextView label;
    public final AlertDialog dialog;

    public DraftCloudSaveTask(NleDraftsActivity activity, MediaInfo draft, TextView label, AlertDialog dialog) {
        this.activity = activity;
        this.draft = draft;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        NleDraftsActivity a = this.activity;
        try {
            CloudStatus status = CloudApi.uploadProject(a, this.draft.id, new ProgressTextUpdater2(a, this.label, 0));
            a.runOnUiThread(() -> {
                this.dialog.dismiss();
                a.cloudState = status;
                a.populateDrafts();
                Toast.makeText(a, "Saved to cloud", 0).show();
            });
        } catch (Exception e) {
            a.runOnUiThread(() -> {
                this.dialog.dismiss();
                a.showCloudError(e);
            });
        }
    }
}
