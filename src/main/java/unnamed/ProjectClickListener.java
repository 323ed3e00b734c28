package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A cloud-only project card of the drafts page (kind 9): downloads the project and its media to
 * this phone, with the download's progress in a dialog, then opens it in the editor.
 */
public final class ProjectClickListener implements View.OnClickListener {
    public final int kind;
    public final NleDraftsActivity activity;
    public final ProjectSummary project;

    public ProjectClickListener(int kind, NleDraftsActivity activity, ProjectSummary project) {
        this.kind = kind;
        this.activity = activity;
        this.project = project;
    }

    @Override
    public final void onClick(View view) {
        NleDraftsActivity a = this.activity;
        Pair2 progress = a.showProgress("Downloading " + this.project.name);
        AlertDialog dialog = (AlertDialog) progress.first;
        TextView label = (TextView) progress.second;
        new Thread(() -> {
            try {
                String id = CloudApi.downloadProject(a, this.project.id, new ProgressTextUpdater2(a, label, 1));
                a.runOnUiThread(() -> {
                    dialog.dismiss();
                    a.populateDrafts();
                    a.launchOrFinish(new Intent(a, TimelineEditorActivity.class).putExtra("draft_id", id));
                });
            } catch (Exception e) {
                a.runOnUiThread(() -> {
                    dialog.dismiss();
                    a.showCloudError(e);
                });
            }
        }).start();
    }
}
