package unnamed;

import android.media.AudioRecord;

/**
 * The call's audio path: while muted it sends silence in place of the microphone; enabled turns
 * on the video side of the call. As a microphone reader, while recording it reads audioRecord
 * into buffer and pushes each read to sink as an {@link AudioFrame}.
 */
public final class Renderer {
    /** Takes the frames read from the microphone. */
    public interface FrameSink {
        void push(AudioFrame frame);
    }

    public volatile boolean muted;
    public volatile boolean enabled;
    public volatile boolean recording;
    public AudioRecord audioRecord;
    public byte[] buffer;
    /** When set, every frame carries sharedBuffer instead of a copy of the bytes read. */
    public boolean reuseBuffer;
    public byte[] sharedBuffer;
    public FrameSink sink;

    /** Stops reading the microphone and frees it; a reader that never started is left as it is. */
    public void release() {
        this.recording = false;
        AudioRecord record = this.audioRecord;
        this.audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
    }
}
