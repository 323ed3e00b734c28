package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Clip buttons of the editor's panels, picked by kind: 1 asks for a name and saves the clip's look
 * as a preset (DialogClickHandler kind 6 does the saving), 2 resets the clip's crop to the whole
 * picture as one undo step.
 */
public final class PresetSaveAction implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final int kind;

    public PresetSaveAction(TimelineEditorActivity activity, Clip clip, int kind) {
        this.activity = activity;
        this.clip = clip;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TimelineEditorActivity a = this.activity;
        if (this.kind == 2) {
            a.applyClipEdit(this.clip, "Reset crop", (java.util.function.Function<Object, Object>) c -> {
                this.clip.transform.crop = new CropRect();
                return KotlinUnit.INSTANCE;
            });
            TimelineEditorActivity.refreshPreview(a);
            return;
        }
        EditText name = new EditText(a.getThemeWrapper());
        name.setHint("Preset name");
        name.setSingleLine();
        name.setPadding(a.dpToPx(16), a.dpToPx(12), a.dpToPx(16), a.dpToPx(12));
        ConfirmDialog dialog = new ConfirmDialog(a.getThemeWrapper()).setTitle("Save as a preset").setView(name);
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Save", new DialogClickHandler(a, name, this.clip, 6));
        dialog.show();
    }
}
