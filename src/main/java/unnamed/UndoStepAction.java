package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.editor.MusicPickerActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;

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
    /** Kind 1: the music picker whose tab index was tapped; kind 5: the video editor whose clip card index was tapped. */
    public final Object screen;

    public UndoStepAction(TimelineEditorActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
        this.adapter = null;
        this.screen = null;
    }

    /**
     * Kind 1: a tab of the music picker (0 For you, 1 Local) is shown. Kind 5: a clip card of the
     * video editor's clip strip selects that clip, moves the player to its start and redraws the
     * trim controls and the strip.
     */
    public UndoStepAction(Object screen, int index, int kind) {
        this.activity = null;
        this.index = index;
        this.kind = kind;
        this.adapter = null;
        this.screen = screen;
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
        this.screen = null;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            MusicPickerActivity picker = (MusicPickerActivity) this.screen;
            picker.selectedTab = this.index;
            picker.renderContent();
            return;
        }
        if (this.kind == 5) {
            VideoEditorActivity editor = (VideoEditorActivity) this.screen;
            editor.selectedClipIndex = this.index;
            ExoPlayerHandle player = editor.player;
            if (player != null && this.index < player.getMediaItemCount()) {
                player.seekTo(this.index, 0L);
            }
            editor.updateTrimControls();
            editor.showClipsTool();
            return;
        }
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
        BottomPanelDialog sheet = a.activeSheet;
        if (sheet != null) {
            sheet.dispose();
        }
        Toast.makeText(a, this.index == 0 ? "Undid 1 step" : "Undid " + (this.index + 1) + " steps", Toast.LENGTH_SHORT).show();
    }
}
