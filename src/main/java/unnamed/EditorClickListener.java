/*
 * Binds one float to a view click and gives it to the editor target that the mode selects. target
 * is cast to TrimTimelineView in mode 0 and to VideoEditorActivity in every other mode. In the
 * activity branch, the selected clip index is read when the click happens rather than at
 * construction, so the listener follows later changes of selection.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.util.ArrayList;

// Click listener bound to a fixed float value:
// - Mode 0: passes the value to the timeline view
// - Otherwise: stores the value on the selected clip and applies it to the player when that clip is current
public final class EditorClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed only as KeyEvent.Callback, because the mode decides its real class. A mismatch throws
     * ClassCastException when the view is clicked.
     */
    public final KeyEvent.Callback target;
    public final float value;

    public EditorClickListener(KeyEvent.Callback target, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        float value = this.value;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                ((TrimTimelineView) target).scrollBy(value);
                return;
            default:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) target;
                ArrayList clips = videoEditorActivity.clips;
                ClipInfo clip = (ClipInfo) ListUtils.getOrNull(videoEditorActivity.selectedClipIndex, clips);
                // If no clip is found, the whole update is skipped, including the refresh of the
                // clips tool.
                if (clip != null) {
                    clip.speed = value;
                    ExoPlayerHandle player = videoEditorActivity.player;
                    // The new speed reaches the player only when the player is on the selected
                    // clip. For example, setting speed 2.0 on clip 1 while item 0 plays stores the
                    // speed on the clip but leaves playback unchanged.
                    if (player != null && player.getCurrentMediaItemIndex() == videoEditorActivity.selectedClipIndex && videoEditorActivity.player != null) {
                        videoEditorActivity.player.setPlaybackParameters(new PlaybackParameters(value));
                    }
                    videoEditorActivity.showClipsTool();
                }
        }
    }
}
