package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A long press on a catalog tile of the editor's media picker: a downloaded resource can be
 * deleted from the phone (after asking), and the picker is redrawn. A tile not downloaded ignores
 * the press.
 */
public final class ResourceLongClickListener implements View.OnLongClickListener {
    public final boolean downloaded;
    public final TimelineEditorActivity activity;
    public final EditorResource resource;
    /** Holds the picker's renderer (an Action2). */
    public final ObjectRef renderHolder;

    public ResourceLongClickListener(boolean downloaded, TimelineEditorActivity activity, EditorResource resource, ObjectRef renderHolder) {
        this.downloaded = downloaded;
        this.activity = activity;
        this.resource = resource;
        this.renderHolder = renderHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!this.downloaded) {
            return false;
        }
        new AlertDialog.Builder(this.activity, R.style.DranoTixDialogTheme)
                .setTitle("Delete the download?")
                .setMessage("You can download it again from the catalog.")
                .setPositiveButton("Delete", (dialog, which) -> {
                    EditorUtils.resourceFile(this.activity, this.resource).delete();
                    ((Action2) this.renderHolder.element).invoke();
                })
                .setNegativeButton("Cancel", null)
                .show();
        return true;
    }
}
