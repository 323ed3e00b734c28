package unnamed;

/** The stream id a PES packet carries. */
public enum StreamIdType {
    /** Private stream 1 (0xBD): audio without a stream type of its own, e.g. Opus. */
    PRIVATE_STREAM_1(0xBD),
    /** The first MPEG audio stream (0xC0), e.g. AAC in ADTS frames. */
    AUDIO_STREAM_0(0xC0);

    public final int id;

    StreamIdType(int id) {
        this.id = id;
    }
}
