package unnamed;

/** What a track selection produced: the tracks now playing (a TracksSnapshot). */
public final class TrackSelectorResult {
    public final Object tracks;

    public TrackSelectorResult(Object tracks) {
        this.tracks = tracks;
    }
}
