package unnamed;

/** An encoder whose output goes to a muxer; once released it takes no more tracks. */
public class EncoderBase {
    public final MuxerSession muxer;
    /** Set once the encoder is released. */
    public boolean released;

    public EncoderBase(MuxerSession muxer) {
        this.muxer = muxer;
    }
}
