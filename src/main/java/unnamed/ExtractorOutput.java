package unnamed;

/**
 * Where an extractor puts what it reads: one TrackOutput per track, then the end of the track list
 * and the seek map. The short names y, o and A are the same calls as track, endTracks and seekMap;
 * an implementation overrides either name of each pair.
 */
public interface ExtractorOutput {
    /** The output of track id, of the given track type (1 audio, 2 video, 3 text, 4 image...). */
    default TrackOutput track(int id, int type) {
        return y(id, type);
    }

    default TrackOutput y(int id, int type) {
        return track(id, type);
    }

    /** Every track has been asked for. */
    default void endTracks() {
        o();
    }

    default void o() {
        endTracks();
    }

    /** How to seek in the input. */
    default void seekMap(SeekMap2 seekMap) {
        A(seekMap);
    }

    default void A(SeekMap2 seekMap) {
        seekMap(seekMap);
    }

    default void setSeekMap(SeekMap2 seekMap) {
        seekMap(seekMap);
    }
}
