package unnamed;

/**
 * Hands out track ids to the payload readers of a stream: each startTrack/generateNewId moves to
 * the next id, and formatId ("program/trackId") names the track's format.
 */
public final class TrackIdAllocator {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    /** The current track's id; set by startTrack/generateNewId. */
    public int trackId;
    /** The current track's format id. */
    public String formatId;

    public TrackIdAllocator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = UNSET;
        this.formatId = "";
    }

    /** Ids of a stream with no program number: firstTrackId, then each trackIdIncrement more. */
    public TrackIdAllocator(int firstTrackId, int trackIdIncrement) {
        this(UNSET, firstTrackId, trackIdIncrement);
    }

    /** Moves to the next track id (the first id on the first call). */
    public void generateNewId() {
        trackId = trackId == UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    /** Same as generateNewId. */
    public void startTrack() {
        generateNewId();
    }

    /** Throws when no id has been generated yet. */
    public void checkInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    /** Same as checkInitialized. */
    public void ensureId() {
        checkInitialized();
    }
}
