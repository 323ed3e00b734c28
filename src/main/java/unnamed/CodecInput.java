package unnamed;

import java.util.concurrent.Future;

/**
 * The callback side of an encoder's codec: it receives input buffers, encoded frames and format
 * changes for {@link #encoder}, and keeps the flags of the running stream.
 */
public final class CodecInput {
    public final RecorderEncoder encoder;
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
    /** Converts a video encoder's timestamps to uptime; null for audio. */
    public TimebaseConverter timebaseConverter;

    /** The stream reached its end: the encoder has stopped and later buffers are dropped. */
    public void signalEndOfStream() {
        if (reachedEndOfStream) {
            return;
        }
        reachedEndOfStream = true;
        Future timeout = encoder.stopTask;
        if (timeout != null) {
            timeout.cancel(false);
            encoder.stopTask = null;
        }
        encoder.stopPending = false;
        encoder.stop();
        if (encoder.state == RecorderEncoder.STOPPING) {
            encoder.setState(RecorderEncoder.CONFIGURED);
        }
    }

    /** Hands an encoded frame to the encoder's listener on its executor. */
    public void sendEncodedFrame(EncodedFrame frame, EncoderListener callback, java.util.concurrent.Executor executor) {
        executor.execute(() -> callback.onEncodedData(frame));
    }

    public CodecInput(RecorderEncoder encoder) {
        this.encoder = encoder;
    }
}
