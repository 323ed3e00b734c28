package unnamed;

/**
 * The callback side of an encoder's codec: it receives input buffers, encoded frames and format
 * changes for {@link #encoder}, and keeps the flags of the running stream.
 */
public final class CodecInput {
    public final Registry2 encoder;
    /** Set once the codec was reset; later callbacks are dropped. */
    public boolean isReset;
    /** Set while the stream is paused. */
    public boolean isPaused;
    /** Set until the first key frame after a start or resume was sent. */
    public boolean waitingKeyFrame = true;
    public boolean hasSentData;
    public boolean startNotified;
    public boolean reachedEndOfStream;
    public boolean ignoreEndOfStreamOnce;
    public boolean awaitingStop;
    public long lastPresentationTimeUs;
    public long lastSentAdjustedTimeUs;

    public CodecInput(Registry2 encoder) {
        this.encoder = encoder;
    }
}
