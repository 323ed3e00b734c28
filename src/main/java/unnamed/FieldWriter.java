/*
 * Applier that sends one group of fields from a fixed PlaybackInfo snapshot to a
 * PlayerEventListener, with kind choosing which callbacks fire. The snapshot is captured at
 * construction, so every accept call reports the same state to whichever listener it is given.
 */
package unnamed;

public final class FieldWriter implements Applier {
    public final int kind;
    public final PlaybackInfo source;

    public FieldWriter(PlaybackInfo playbackInfo, int i) {
        this.kind = i;
        this.source = playbackInfo;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 fires two loading callbacks; 1 reports state together with playWhenReady; 2
        // reports state alone; 3 reports playWhenReady with its reason; 4 reports the suppression
        // reason; 5 reports isPlaying; 6 reports parameters; 7 and 8 report the error through two
        // different callbacks; any other value reports tracks.
        int i = this.kind;
        PlaybackInfo info = this.source;
        // The argument must be a PlayerEventListener, or this cast throws ClassCastException.
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            case 0:
                playerEventListener.onLoadingChanged(info.isLoading);
                playerEventListener.onIsLoadingChanged(info.isLoading);
                return;
            case 1:
                int playbackState = info.playbackState;
                boolean playWhenReady = info.playWhenReady;
                playerEventListener.onPlayerStateChanged(playbackState, playWhenReady);
                return;
            case 2:
                playerEventListener.onPlaybackStateChanged(info.playbackState);
                return;
            case 3:
                boolean readyFlag = info.playWhenReady;
                playerEventListener.onPlayWhenReadyChanged(info.playWhenReadyChangeReason, readyFlag);
                return;
            case 4:
                playerEventListener.onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
                return;
            case 5:
                playerEventListener.onIsPlayingChanged(info.isPlaying());
                return;
            case 6:
                playerEventListener.onPlaybackParametersChanged(info.playbackParameters);
                return;
            case 7:
                playerEventListener.onPlayerErrorChanged(info.playbackError);
                return;
            case 8:
                playerEventListener.onPlayerError(info.playbackError);
                return;
            default:
                // tracks is read as an Object and cast, so a value that is not a TracksSnapshot
                // throws ClassCastException.
                Object tracks = info.trackSelectorResult.tracks;
                playerEventListener.onTracksChanged((TracksSnapshot) tracks);
                return;
        }
    }
}
