package unnamed;

/**
 * One group of tracks of the same content: its format (whose kind is the track type, e.g. 1 audio,
 * 2 video, 3 text) and, per track, whether the device can play it.
 */
public final class TrackGroup {
    public final Format format;
    public final boolean[] trackSupported;

    public TrackGroup(Format format, boolean[] trackSupported) {
        this.format = format;
        this.trackSupported = trackSupported;
    }

    /** The group's format: its track type. */
    public static final class Format {
        public final int kind;

        public Format(int kind) {
            this.kind = kind;
        }
    }
}
