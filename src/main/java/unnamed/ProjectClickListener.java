package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * A cloud-only project card of the drafts page (kind 9): downloads the project and its media to
 * this phone, with the download's progress in a dialog (TaskRunnable 20), then opens it in the
 * editor.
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
        new Thread(new TaskRunnable(a, this.project, label, dialog, 20)).start();
    }
}
