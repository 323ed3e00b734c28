package unnamed;

import java.nio.ByteBuffer;

/**
 * An input buffer handed to a decoder: data holds the encoded sample; bufferReplacementMode says
 * how a too-small buffer may be replaced (0 not at all, 1 on the heap, 2 direct).
 */
public class Slot {
    public ByteBuffer data;
    public final int bufferReplacementMode;

    public Slot(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
