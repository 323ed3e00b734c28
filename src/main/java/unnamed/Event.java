package unnamed;

/**
 * An event or event listener of a given kind, with the object it is about. Player role: target is
 * a media session's media3 player, read through the player methods below.
 */
public class Event implements LayoutListener {
    public final int kind;
    public final Object target;

    /** Player role: whether the player (target) is playing now. */
    public boolean isAvailable() {
        return target instanceof androidx.media3.common.Player && ((androidx.media3.common.Player) target).isPlaying();
    }

    /** Handle role: releases what the event holds (a player, or anything closeable). */
    public void dispose() {
        if (target instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) target).release();
        } else if (target instanceof Releasable) {
            ((Releasable) target).release();
        } else if (target instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) target).close();
            } catch (java.io.IOException ignored) {
                // Nothing is left to release.
            }
        }
    }

    public Event(int kind) {
        this(kind, null);
    }

    /** Layout-listener role (kind 1): a layout pass of the tree the target popup is anchored in reaches the target. */
    @Override
    public void onGlobalLayout() {
        if (target instanceof android.view.ViewTreeObserver.OnGlobalLayoutListener) {
            ((android.view.ViewTreeObserver.OnGlobalLayoutListener) target).onGlobalLayout();
        }
    }

    public Event(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Player role: target is the media3 player a media session wraps; these read it.

    private androidx.media3.common.Player player() {
        return (androidx.media3.common.Player) target;
    }

    public int getCurrentMediaItemIndex() {
        return player().getCurrentMediaItemIndex();
    }

    public void removeItem(int index) {
        player().removeMediaItem(index);
    }

    public void seekToItem(int index) {
        player().seekToDefaultPosition(index);
    }

    public void insertItems(int index, java.util.List items) {
        player().addMediaItems(index, items);
    }

    public void replaceItem(int index, androidx.media3.common.MediaItem item) {
        player().replaceMediaItem(index, item);
    }

    public void replaceItems(int fromIndex, int toIndex, java.util.List items) {
        player().replaceMediaItems(fromIndex, toIndex, items);
    }

    public void addListener(androidx.media3.common.Player.Listener listener) {
        player().addListener(listener);
    }

    public androidx.media3.common.Player.Commands getAvailableCommands() {
        return player().getAvailableCommands();
    }

    public boolean isCommandAvailable(int command) {
        return player().isCommandAvailable(command);
    }

    public androidx.media3.common.PlaybackException getPlayerError() {
        return player().getPlayerError();
    }

    /** Where playback is in the current item, as the session reports it to controllers. */
    public android.os.Bundle createSessionPositionInfo() {
        androidx.media3.common.Player p = player();
        android.os.Bundle info = new android.os.Bundle();
        info.putLong("positionMs", p.getCurrentPosition());
        info.putLong("bufferedPositionMs", p.getBufferedPosition());
        info.putLong("durationMs", p.getDuration());
        info.putBoolean("isPlayingAd", p.isPlayingAd());
        info.putLong("eventTimeMs", android.os.SystemClock.elapsedRealtime());
        return info;
    }

    /** The player's current position as a position info. */
    public androidx.media3.common.Player.PositionInfo createPositionInfo() {
        androidx.media3.common.Player p = player();
        return new androidx.media3.common.Player.PositionInfo(null, p.getCurrentMediaItemIndex(), p.getCurrentMediaItem(), null,
                p.getCurrentPeriodIndex(), p.getCurrentPosition(), p.getContentPosition(), p.getCurrentAdGroupIndex(),
                p.getCurrentAdIndexInAdGroup());
    }

    public androidx.media3.common.PlaybackParameters getPlaybackParameters() {
        return player().getPlaybackParameters();
    }

    public int getRepeatMode() {
        return player().getRepeatMode();
    }

    public boolean getShuffleModeEnabled() {
        return player().getShuffleModeEnabled();
    }

    public androidx.media3.common.VideoSize getVideoSize() {
        return player().getVideoSize();
    }

    public androidx.media3.common.Timeline getCurrentTimeline() {
        return player().getCurrentTimeline();
    }

    public androidx.media3.common.MediaMetadata getPlaylistMetadata() {
        return player().getPlaylistMetadata();
    }

    public float getVolume() {
        return player().getVolume();
    }

    public androidx.media3.common.AudioAttributes getAudioAttributes() {
        return player().getAudioAttributes();
    }

    public androidx.media3.common.text.CueGroup getCurrentCues() {
        return player().getCurrentCues();
    }

    public androidx.media3.common.DeviceInfo getDeviceInfo() {
        return player().getDeviceInfo();
    }

    public int getDeviceVolume() {
        return player().getDeviceVolume();
    }

    // Player role, volume keys (VolumeKeyRunnable): commands 25/33 set and 26/34 adjust the device
    // volume, the second of each taking volume flags.

    public boolean hasCommand(int command) {
        return player().isCommandAvailable(command);
    }

    public void adjustVolume(int volume) {
        player().setDeviceVolume(volume);
    }

    public void adjustStreamVolume(int volume, int flags) {
        player().setDeviceVolume(volume, flags);
    }

    /** Player role: sets the device volume with volume flags later, on the player's own thread. */
    public void updateAsync(int volume, int flags) {
        new android.os.Handler(player().getApplicationLooper()).post(() -> adjustStreamVolume(volume, flags));
    }

    public void setMuted(boolean muted) {
        player().setDeviceMuted(muted);
    }

    public void setMutedStream(int flags, boolean muted) {
        player().setDeviceMuted(muted, flags);
    }

    public void volumeUp() {
        player().increaseDeviceVolume();
    }

    public void volumeUpBy(int flags) {
        player().increaseDeviceVolume(flags);
    }

    public void volumeDown() {
        player().decreaseDeviceVolume();
    }

    public void volumeDownBy(int flags) {
        player().decreaseDeviceVolume(flags);
    }

    public boolean isDeviceMuted() {
        return player().isDeviceMuted();
    }

    public boolean getPlayWhenReady() {
        return player().getPlayWhenReady();
    }

    public int getPlaybackSuppressionReason() {
        return player().getPlaybackSuppressionReason();
    }

    public int getPlaybackState() {
        return player().getPlaybackState();
    }

    public boolean isPlaying() {
        return player().isPlaying();
    }

    public boolean isLoading() {
        return player().isLoading();
    }

    public androidx.media3.common.MediaMetadata getMediaMetadata() {
        return player().getMediaMetadata();
    }

    public long getSeekBackIncrement() {
        return player().getSeekBackIncrement();
    }

    public long getSeekForwardIncrement() {
        return player().getSeekForwardIncrement();
    }

    public long getMaxSeekToPreviousPosition() {
        return player().getMaxSeekToPreviousPosition();
    }

    public androidx.media3.common.Tracks getCurrentTracks() {
        return player().getCurrentTracks();
    }

    public androidx.media3.common.TrackSelectionParameters getTrackSelectionParameters() {
        return player().getTrackSelectionParameters();
    }
}
