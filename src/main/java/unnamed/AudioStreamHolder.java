package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A buffered audio stream: reads of {@link #instance} are queued on executor and handed out in
 * whole frames of bufferSize bytes.
 */
public final class AudioStreamHolder {
    public final RecordingAudioStream instance;
    public final Executor executor;
    /** Bytes of one audio frame (all channels of one sample). */
    public final int frameSize;
    /** Bytes read at a time, a multiple of frameSize. */
    public int bufferSize;
    /** Set once a stop was queued. */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public AudioStreamHolder(RecordingAudioStream instance, Executor executor, int frameSize, int bufferSize) {
        this.instance = instance;
        this.executor = executor;
        this.frameSize = frameSize;
        this.bufferSize = bufferSize / frameSize * frameSize;
    }
}
