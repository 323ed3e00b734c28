package unnamed;

import java.nio.ByteBuffer;

/**
 * One encoded sample: the buffer holding it and where in that buffer it sits.
 */
public class AudioFrame2 {
    public final ByteBuffer data;
    public final AudioInfo info;

    public AudioFrame2(ByteBuffer data, AudioInfo info) {
        this.data = data;
        this.info = info;
    }
}
