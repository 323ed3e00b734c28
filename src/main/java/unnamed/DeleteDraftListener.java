/*
 * Deletes one saved editor draft when the dialog's Delete button is clicked. It removes the
 * draft's folder under the app's files directory, asks the activity to repopulate its drafts list,
 * then shows a short toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleDraftsActivity;

import java.io.File;

/** "Delete" of the delete-draft dialog: removes the draft's folder (files/editor_projects/<id>) and redraws the list. */
public final class DeleteDraftListener implements DialogInterface.OnClickListener {
    public final NleDraftsActivity activity;
    public final MediaInfo draft;
    public final int kind;

    public DeleteDraftListener(NleDraftsActivity activity, MediaInfo draft, int kind) {
        this.activity = activity;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The folder is files/editor_projects/<draft.id>. It is deleted before populateDrafts
        // runs, so the redraw happens after the draft is gone.
        File dir = new File(new File(this.activity.getFilesDir(), "editor_projects"), this.draft.id);
        FileUtils.deleteRecursively(dir);
        this.activity.populateDrafts();
        Toast.makeText(this.activity, "Draft deleted", Toast.LENGTH_SHORT).show();
    }
}
