/*
 * DrawableProvider that builds renderers over a stored MultiplexListener and hands time adjustment
 * to Clock with its TimeMapper.
 */
package unnamed;

import android.content.Context;

/**
 * Renderer factory
 */
public final class ContextSourceFactory implements DrawableProvider {
    public final MultiplexListener source;
    public final TimeMapper clock;

    public ContextSourceFactory(MultiplexListener source, TimeMapper clock) {
        this.source = source;
        this.clock = clock;
    }

    @Override
    public final EffectShaderProgram create(Context context, boolean playVisualizer) {
        // The context and playVisualizer are ignored; each call returns a new RendererImpl over
        // the same shared source.
        return new RendererImpl(this.source);
    }

    @Override
    public final long adjust(long timeUs) {
        return Clock.adjustTime(this.clock, timeUs);
    }
}
