package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/**
 * The video editor's player listener: when playback moves on to another clip of the playlist, the
 * player takes that clip's speed.
 */
public final class VideoEditorPlayerListener implements Player.Listener {
    public final ExoPlayerHandle player;
    public final VideoEditorActivity activity;

    public VideoEditorPlayerListener(ExoPlayerHandle player, VideoEditorActivity activity) {
        this.player = player;
        this.activity = activity;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        ClipInfo clip = (ClipInfo) ListUtils.getOrNull(player.getCurrentMediaItemIndex(), activity.clips);
        if (clip != null && player.getPlaybackParameters().speed != clip.speed) {
            player.setPlaybackParameters(new PlaybackParameters(clip.speed));
        }
    }
}
