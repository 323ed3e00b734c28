package unnamed;

/** A codec (a CodecHandle) and the guard (a CodecStartLock) its start-up work runs under. */
public final class CodecTaskHost {
    public final Object codec;
    public final Object guard;

    public CodecTaskHost(Object codec, Object guard) {
        this.codec = codec;
        this.guard = guard;
    }
}
