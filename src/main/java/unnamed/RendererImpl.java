package unnamed;

/**
 * The frame program of a speed-change effect (ContextSourceFactory): frames pass with their
 * timestamps mapped through the source; it holds no frames or GL objects of its own.
 */
public final class RendererImpl implements EffectShaderProgram {
    public final MultiplexListener source;

    public RendererImpl(MultiplexListener source) {
        this.source = source;
    }

    /** Holds no frames, so there is nothing to drop. */
    @Override
    public void flush() {
    }

    /** Holds no GL objects, so there is nothing to free. */
    @Override
    public void release() {
    }
}
