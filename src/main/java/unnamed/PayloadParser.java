package unnamed;

/** Parses subtitle samples into cues; may keep state from one sample to the next. */
public interface PayloadParser {
    DecodedFrames parse(byte[] data, int offset, int length);

    /** Forgets the state kept from earlier samples. */
    void reset();
}
