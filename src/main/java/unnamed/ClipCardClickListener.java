package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/**
 * A clip card of the video editor's clip strip: a click selects that clip, moves the player to its
 * start and redraws the trim controls and the strip.
 */
public final class ClipCardClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final int index;

    public ClipCardClickListener(VideoEditorActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectedClipIndex = index;
        ExoPlayerHandle player = activity.player;
        if (player != null && index < player.getMediaItemCount()) {
            player.seekTo(index, 0L);
        }
        activity.updateTrimControls();
        activity.showClipsTool();
    }
}
