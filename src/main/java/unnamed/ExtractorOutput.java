package unnamed;

/**
 * Where an extractor puts what it reads: one TrackOutput per track, then the end of the track list
 * and the seek map.
 */
public interface ExtractorOutput {
    /** The output of track id, of the given track type (1 audio, 2 video, 3 text, 4 image...). */
    TrackOutput track(int id, int type);

    /** Every track has been asked for. */
    void endTracks();

    /** How to seek in the input. */
    void seekMap(SeekMap2 seekMap);
}
