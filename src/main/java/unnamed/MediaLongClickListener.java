package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * A long press on a saved post item ("From posts") in the editor's media picker: after asking, the
 * item's files are deleted, it leaves the library index and the picker is redrawn.
 */
public final class MediaLongClickListener implements View.OnLongClickListener {
    public final TimelineEditorActivity activity;
    public final SavedMedia item;
    /** Holds the library's items (a List of SavedMedia). */
    public final ObjectRef libraryItems;
    /** Holds the picker's renderer (an Action2). */
    public final ObjectRef renderHolder;

    public MediaLongClickListener(TimelineEditorActivity activity, SavedMedia item, ObjectRef libraryItems, ObjectRef renderHolder) {
        this.activity = activity;
        this.item = item;
        this.libraryItems = libraryItems;
        this.renderHolder = renderHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        new AlertDialog.Builder(this.activity, R.style.DranoTixDialogTheme)
                .setTitle("Remove from your library?")
                .setMessage("The saved copy is deleted from this phone.")
                .setPositiveButton("Remove", (dialog, which) -> remove())
                .setNegativeButton("Cancel", null)
                .show();
        return true;
    }

    private void remove() {
        File dir = ShareHelper.getFromPostsDir(this.activity);
        new File(dir, this.item.file).delete();
        if (this.item.thumb != null) {
            new File(dir, this.item.thumb).delete();
        }
        ArrayList<SavedMedia> kept = new ArrayList<>();
        for (Object entry : (Iterable) this.libraryItems.element) {
            SavedMedia saved = (SavedMedia) entry;
            if (!saved.id.equals(this.item.id)) {
                kept.add(saved);
            }
        }
        ShareHelper.typeTwo.saveIndex(this.activity, kept);
        this.libraryItems.element = kept;
        ((Action2) this.renderHolder.element).invoke();
    }
}
