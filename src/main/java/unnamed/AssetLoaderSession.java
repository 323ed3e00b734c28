package unnamed;

/**
 * A loading session; each user reads the fields of its role. Asset loading (AssetLoadListener):
 * the player (an ExoPlayerHandle), the context and media item (a MediaItemHolder) it loads, and
 * how far the duration is known (durationState 1: not yet, 2: known, 3: none). Playback dispatch
 * (DispatchRunnable5): the source (a SourceConnector) and the media handle it plays. Size requests
 * (TaskRunnable6 kind 4): the sink (an EventSink) and the request (a SizeRequest).
 */
public final class AssetLoaderSession {
    public Object player;
    public Object context;
    public Object mediaItemHolder;
    public int durationState = 1;
    public Object playbackSource;
    public Object handle;
    public Object sink;
    public Object request;

    /** Throws when the player reported no track information at all. */
    public static void validateTracks(TrackSelection tracks) {
        if (tracks == null || tracks.groups == null) {
            throw new IllegalStateException("No track information");
        }
    }
}
