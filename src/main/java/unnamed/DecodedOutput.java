package unnamed;

/** An output buffer of a {@link PcmDecoder}: the cues parsed from one sample. */
public final class DecodedOutput extends DecoderOutputBuffer {
    public final PcmDecoder owner;
    public DecodedFrames frames;
    /** Added to the cues' times; the sample's time when the sample gave none. */
    public long subsampleOffsetUs;
    public boolean skipped;

    public DecodedOutput(PcmDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        super.clear();
        frames = null;
        subsampleOffsetUs = 0L;
        skipped = false;
    }

    /** Empties the buffer and hands it back to its decoder. */
    @Override
    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
