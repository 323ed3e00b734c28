package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A row of the history panel: goes back to just before the step at index (0 is the newest) by
 * undoing it and every newer step, then redraws and closes the panel.
 */
public final class UndoStepAction implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    public final int index;
    public final int kind;

    public UndoStepAction(TimelineEditorActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TimelineEditorActivity a = this.activity;
        a.selectedClip = null;
        a.history.undoTo(this.index);
        a.onProjectChanged();
        Disposable3 sheet = a.activeSheet;
        if (sheet != null) {
            sheet.dispose();
        }
        Toast.makeText(a, this.index == 0 ? "Undid 1 step" : "Undid " + (this.index + 1) + " steps", 0).show();
    }
}
