/*
 * Builds a ProcessingGraph in one of two ways, fixed at construction. The frame-processor-factory
 * constructor selects direct creation of a DirectProcessingGraph. The no-argument constructor
 * selects delegation to a media3 SingleInputVideoGraph.Factory, which create instantiates
 * reflectively around a DefaultFrameProcessorFactory.
 */
package unnamed;

import android.content.Context;

import androidx.media3.effect.SingleInputVideoGraph;

import java.util.concurrent.Executor;

/**
 * Creates processing graphs either directly (variant 0) or through a reflectively
 * constructed {@link SingleInputVideoGraph.Factory} (variant 1).
 */
public final class VideoGraphFactory implements PlayerFactory {
    public final int variant;
    public final FrameProcessorFactory frameProcessorFactory;

    public VideoGraphFactory() {
        variant = 1;
        frameProcessorFactory = new DefaultFrameProcessorFactory();
    }

    @Override
    public final ProcessingGraph create(Context context, ColorSpec colorSpec, DebugViewSource debugViewSource,
            GraphListener listener, Executor executor, long timestampOffset, boolean renderAutomatically) {
        switch (variant) {
            case 0:
                return new DirectProcessingGraph(debugViewSource, colorSpec, frameProcessorFactory, listener, context,
                        executor, renderAutomatically);
            default:
                {
                    PlayerFactory factory;
                    try {
                        Class[] parameterTypes = {FrameProcessorFactory.class};
                        // The cast holds because variant 1 only comes from the no-argument
                        // constructor, which stores a DefaultFrameProcessorFactory; a new delegate
                        // is built on every call.
                        factory = (PlayerFactory) (Object) SingleInputVideoGraph.Factory.class
                                .getConstructor(parameterTypes)
                                .newInstance((DefaultFrameProcessorFactory) frameProcessorFactory);
                    } catch (Exception e) {
                        // Any lookup or construction exception goes to
                        // ContextLoader.throwIllegalStateCause, and null is returned only if that
                        // call returns.
                        ContextLoader.throwIllegalStateCause(e);
                        return null;
                    }
                    return factory.create(context, colorSpec, debugViewSource, listener, executor, timestampOffset,
                            renderAutomatically);
                }
        }
    }

    public VideoGraphFactory(FrameProcessorFactory frameProcessorFactory) {
        variant = 0;
        this.frameProcessorFactory = frameProcessorFactory;
    }
}
