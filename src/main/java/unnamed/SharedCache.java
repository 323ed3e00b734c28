package unnamed;

/** Precomputed values curves share (FpCurve.defaultPrecomp): how many, and its flags. */
public final class SharedCache {
    public final int size;
    public final byte flags;

    public SharedCache(int size, byte flags) {
        this.size = size;
        this.flags = flags;
    }
}
