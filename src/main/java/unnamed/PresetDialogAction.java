/*
 * Wraps one preset action of the timeline editor as a callback that runs when invoked, using the
 * preset and activity given to the constructor. Applying calls TimelineEditorActivity.applyPreset
 * directly with a clip list and a label, while renaming and deleting only open a ConfirmDialog
 * whose positive button does the work later.
 */
package unnamed;

import android.widget.EditText;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Kind selects the action. 0 applies the preset to the selected clip. 1 applies it to the visible
 * clips. 2 opens a rename dialog. Any other kind asks to confirm deletion. Every path returns
 * KotlinUnit.INSTANCE.
 */
public final class PresetDialogAction implements Action2 {
    public final int kind;
    public final ClipLookPreset preset;
    public final TimelineEditorActivity activity;

    /**
     * Both constructors store the same three fields and differ only in parameter order.
     */
    public PresetDialogAction(ClipLookPreset effectPreset, TimelineEditorActivity timelineEditorActivity, int i) {
        this.kind = i;
        this.preset = effectPreset;
        this.activity = timelineEditorActivity;
    }

    public PresetDialogAction(TimelineEditorActivity timelineEditorActivity, ClipLookPreset effectPreset, int i) {
        this.kind = i;
        this.activity = timelineEditorActivity;
        this.preset = effectPreset;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ClipLookPreset effectPreset = this.preset;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The selected clip is wrapped in a one-item list so that it goes through the same
                // applyPreset call as the visible clips.
                TimelineEditorActivity.applyPreset(timelineEditorActivity, effectPreset, ListFactory.singletonList(timelineEditorActivity.getSelectedClip()), "that clip");
                return unit;
            case 1:
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Passes every clip that getVisibleClips returns, with a label that names the
                // marked range.
                TimelineEditorActivity.applyPreset(timelineEditorActivity, effectPreset, timelineEditorActivity.getVisibleClips(), "the marked range");
                return unit;
            case 2:
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                EditText editText = new EditText(timelineEditorActivity.getThemeWrapper());
                // The field starts with the current name and is limited to one line.
                editText.setText(effectPreset.name);
                editText.setSingleLine();
                // Padding of 16 dp on the sides and 12 dp on top and bottom, converted to pixels
                // through the activity.
                editText.setPadding(timelineEditorActivity.dpToPx(16), timelineEditorActivity.dpToPx(12), timelineEditorActivity.dpToPx(16), timelineEditorActivity.dpToPx(12));
                ConfirmDialog confirmDialog = new ConfirmDialog(timelineEditorActivity.getThemeWrapper()).setTitle("Rename preset").setView(editText);
                confirmDialog.setNegativeButton("Cancel", null);
                // The rename handler receives the EditText, so the name is read when Save is pressed,
                // not when the dialog opens.
                confirmDialog.setPositiveButton("Save", new DialogClickHandler(timelineEditorActivity, effectPreset, editText));
                confirmDialog.show();
                return unit;
            default:
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                ConfirmDialog deleteDialog = new ConfirmDialog(timelineEditorActivity.getThemeWrapper()).setTitle("Delete this preset?");
                deleteDialog.params.message = "Clips that already use it keep their effects.";
                deleteDialog.setNegativeButton("Cancel", null);
                // Deletion happens only when Delete is pressed, through an ActionClickListener2 of
                // kind 15 that holds the activity and preset; Cancel just closes the dialog.
                deleteDialog.setPositiveButton("Delete", new ActionClickListener2(15, timelineEditorActivity, effectPreset));
                deleteDialog.show();
                return unit;
        }
    }
}
