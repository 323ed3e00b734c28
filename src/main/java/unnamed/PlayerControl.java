package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * The player controls the app's players offer (the base player role of {@link AbstractPlayer}):
 * playlist edits, seeks by item and position, play and pause, and queries of the current window.
 * Commands are Media3's command numbers.
 */
public interface PlayerControl {
    void addMediaItems(List items);

    void clearMediaItems();

    int getBufferedPercentage();

    ClockSource getClockSource();

    long getContentDurationMs();

    Context getContext();

    MediaItem getCurrentMediaItem();

    EventLogger getEventLogger();

    HostView getHostView();

    long getLiveOffsetMs();

    Session getSessionState();

    boolean isCommandAvailable(int command);

    boolean isCurrentWindowDynamic();

    boolean isCurrentWindowLive();

    boolean isCurrentWindowSeekable();

    boolean isPlaying();

    void moveMediaItem(int from, int to);

    void pause();

    void play();

    void removeMediaItem(int index);

    void replaceMediaItem(int index, MediaItem mediaItem);

    void seekBack();

    void seekForward();

    void seekToDefaultPosition();

    void seekToIndex(int index);

    void seekToMediaItem(long positionMs, int index);

    void seekToNextIndex();

    void seekToNextItem();

    void seekToPosition(long positionMs);

    void seekToPreviousItem();

    void seekToPreviousWindow();

    void setMediaItem(MediaItem mediaItem);

    void setMediaItemWithStartPosition(MediaItem mediaItem, long startPositionMs);

    void setPlaybackSpeed(float speed);

    void setSingleMediaItem(MediaItem mediaItem);

    /** The commands the player accepts now. */
    CommandSet getAvailableCommands();

    /** What the current item is about (title, subtitle). */
    MediaMetadata2 getMediaMetadata();

    /** Whether the player is buffering (playback state 2). */
    boolean isBuffering();

    /** Whether the current window can be seeked in. */
    boolean isSeekable();

    PlaybackParameters getPlaybackParameters();

    /** The playback position in the current content, in ms, as of now. */
    long getLastUpdateTime();

    /** Whether playback has ended (playback state 4). */
    boolean isEnded();

    /** The player's current timeline. */
    Object getState();
}
