package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A row of the history panel: goes back to just before the step at index (0 is the newest) by
 * undoing it and every newer step, then redraws and closes the panel.
 */
public final class UndoStepAction implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    public final int index;
    public final int kind;
    /** Kinds 2 and 3: the list whose row index was tapped; null for the history panel. */
    public final RecyclerView.Adapter adapter;

    public UndoStepAction(TimelineEditorActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
        this.adapter = null;
    }

    /**
     * Kind 2: a row of the player's playback-speed list (a PageAdapter): the speed is applied and
     * the settings popup closes. Kind 3: a photo tile of a listing (an ItemAdapter): its index goes
     * to the adapter's callback.
     */
    public UndoStepAction(RecyclerView.Adapter adapter, int index, int kind) {
        this.activity = null;
        this.index = index;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            PageAdapter speeds = (PageAdapter) this.adapter;
            PopupHost host = (PopupHost) speeds.content;
            if (this.index != speeds.selectedPosition && host.player != null) {
                host.player.setPlaybackSpeed(((float[]) speeds.extra)[this.index]);
            }
            host.settingsWindow.dismiss();
            return;
        }
        if (this.kind == 3) {
            ((ResultCallback9) ((ItemAdapter) this.adapter).items).invoke(this.index);
            return;
        }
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
