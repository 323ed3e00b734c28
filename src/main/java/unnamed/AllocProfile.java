package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;

import java.util.Map;

/**
 * The player's load control: how much media it buffers (ms) before and while playing. The
 * local-playback values and the per-player byte targets are kept for reading; buffering follows
 * the stream values.
 */
public final class AllocProfile extends DefaultLoadControl {
    public final int minBufferLocalMs;
    public final int maxBufferLocalMs;
    public final int bufferForPlaybackLocalMs;
    public final int bufferAfterRebufferLocalMs;
    public final boolean retainBackBufferFromKeyframe;
    public final Map targetBufferBytesByPlayer;

    public AllocProfile(BufferAllocator allocator, int minBufferMs, int minBufferLocalMs, int maxBufferMs,
            int maxBufferLocalMs, int bufferForPlaybackMs, int bufferForPlaybackLocalMs,
            int bufferAfterRebufferMs, int bufferAfterRebufferLocalMs, int targetBufferBytes,
            boolean prioritizeTimeOverSize, boolean retainBackBufferFromKeyframe, Map targetBufferBytesByPlayer) {
        super(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferAfterRebufferMs, targetBufferBytes,
                prioritizeTimeOverSize, 0, retainBackBufferFromKeyframe);
        this.minBufferLocalMs = minBufferLocalMs;
        this.maxBufferLocalMs = maxBufferLocalMs;
        this.bufferForPlaybackLocalMs = bufferForPlaybackLocalMs;
        this.bufferAfterRebufferLocalMs = bufferAfterRebufferLocalMs;
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
        this.targetBufferBytesByPlayer = targetBufferBytesByPlayer;
    }
}
