package unnamed;

/** The muxer an encoder's output is written to. */
public interface MuxerSession {
    /** Adds a metadata entry to the output file. */
    void addMetadata(VendorParameter entry);

    /** Adds a track of format and returns its index. */
    int addTrack(TrackFormat format) throws MuxerException;
}
