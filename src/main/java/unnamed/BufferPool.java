package unnamed;

/**
 * A small shared value passed between player parts; kind names its role. The renderers of one
 * factory share one (kind 7); posted player tasks read holder and item from it; a seek map adds its
 * offset to every seek position.
 */
public final class BufferPool {
    public final int kind;
    /** The playback holder a posted task acts on. */
    public Object holder;
    /** The item handed back to the holder's player. */
    public Object item;
    /** Byte offset added to seek positions; read on every seek. */
    public long offset;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
