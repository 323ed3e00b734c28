package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value on first use (for lazy); kind picks which. Kind 4: the HeaderWriter of a
 * StreamBufferReader's message, starting from the header of its first chunk.
 */
public final class LazyInitializer implements Function0<HeaderWriter> {
    public final int kind;
    public final ChunkHeader chunk;
    public final StreamBufferReader owner;

    public LazyInitializer(int kind, ChunkHeader chunk, StreamBufferReader owner) {
        this.kind = kind;
        this.chunk = chunk;
        this.owner = owner;
    }

    @Override
    public HeaderWriter invoke() {
        if (kind != 4) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        return new HeaderWriter(chunk, owner);
    }
}
