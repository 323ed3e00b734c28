package unnamed;

/**
 * Callbacks for a player's events. Every method does nothing by default, so a listener overrides
 * only the events it reacts to. Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
public interface PlayerEventListener {
    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayerStateChanged(int playbackState) {
    }

    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    /** The player's error changed; null once cleared. */
    default void onPlayerErrorChanged(BundledException error) {
    }

    default void onTracksChanged(TracksSnapshot tracks) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    /** The player failed with error (the status viewer's name for it). */
    default void onReady(BundledException error) {
    }

    default void onPlayerError(BundledException error) {
    }

    default void onPlaybackEnded() {
    }

    default void onPlaybackEnded(BundledException error) {
    }

    default void onAdLoaded() {
    }

    /** The player checked which tracks it has. */
    default void onTrackCheck(TrackSelection tracks) {
    }

    default void onTracksChanged(TrackInfo tracks) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onCues(MediaItemList cues) {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onItemTransition(int reason, MediaEntry item) {
    }

    default void onModeChanged(int mode) {
    }

    default void onLevelChanged(float level) {
    }

    default void onEvents(EventsWrapper events) {
    }

    /** The player failed with error. */
    default void dispatch(PlayerEvent error) {
    }

    /** A position discontinuity was processed. */
    default void flush() {
    }

    /** Events (a set of flags) happened together. */
    default void register(ListenerAdapter events) {
    }

    /** The player's error changed (it may be null once cleared); listeners override to react. */
    default void onPlayerWarning(BundledException error) {
    }

    /** The audio attributes the player renders with changed. */
    default void onRenderConfig(RenderConfig config) {
    }

    /** The current index changed (ValueApplier kind 0); listeners override to react. */
    default void onIndexChanged(int index, Integer argument) {
    }

    /** The extent start..end changed (ValueApplier kind 1); listeners override to react. */
    default void onExtentChanged(Integer argument, int start, int end) {
    }

    /** The enabled flag changed (ValueApplier's other kinds); listeners override to react. */
    default void onEnabledChanged(Integer argument, boolean enabled) {
    }
}
