/*
 * Runs one of two font actions for the timeline editor, chosen by kind. Kind 0 deletes a
 * downloaded font and its category folder once that folder is empty; any other value starts a
 * background download. Both show a toast, and the delete branch then invokes the render action
 * held in the shared ObjectRef.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.HashMap;

public final class TrackFileAction implements Action2 {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final FontEntry data;
    /**
     * Shared holder for a render Action2, read only when invoke runs; a null element at that point
     * throws as an uninitialized "render".
     */
    public final ObjectRef renderHolder;

    public TrackFileAction(TimelineEditorActivity timelineEditorActivity, FontEntry fontEntry, ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.activity = timelineEditorActivity;
        this.data = fontEntry;
        this.renderHolder = objectRef;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ObjectRef objectRef = this.renderHolder;
        FontEntry fontEntry = this.data;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        switch (i) {
            case 0: {
                int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                HashMap cache = FontRepository.typefaceCache;
                timelineEditorActivity.getClass();
                HashMap typefaces = FontRepository.typefaceCache;
                String fontId = fontEntry.id;
                // The cached typeface is dropped before the file is deleted, so a later cache
                // lookup cannot return a font whose file is gone.
                typefaces.remove(fontId);
                File findFontFile = FontRepository.findFontFile(timelineEditorActivity, fontId);
                if (findFontFile != null) {
                    findFontFile.delete();
                }
                File familyDir = FontRepository.getCategoryDir(timelineEditorActivity, fontEntry.category);
                String[] children = familyDir.list();
                // The category folder is deleted only when it lists zero entries; a null from
                // list(), as for a missing or unreadable folder, leaves it in place.
                File emptyDir = children != null && children.length == 0 ? familyDir : null;
                if (emptyDir != null) {
                    emptyDir.delete();
                }
                Toast.makeText(timelineEditorActivity, fontEntry.name.concat(" removed from this phone"), Toast.LENGTH_SHORT).show();
                Object render = objectRef.element;
                if (render != null) {
                    ((Action2) render).invoke();
                    return kotlinUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("render");
                throw null;
            }
            default: {
                int pickRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Toast.makeText(timelineEditorActivity, "Downloading " + fontEntry.name + "…", Toast.LENGTH_SHORT).show();
                // The download runs on a new thread, so this call returns at once; the thread gets
                // the same activity, font and render holder.
                new Thread(new BackgroundTask6(timelineEditorActivity, fontEntry, objectRef, 16)).start();
                return kotlinUnit;
            }
        }
    }
}
