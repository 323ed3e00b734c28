/*
 * Builds the renderer array in a fixed order: video, then audio only when createAudioCodec yields
 * a sink, then text, two metadata renderers, a basic renderer and a context renderer. The
 * audioProcessor made in the constructor serves as the video builder's codecSelector and as the
 * audio renderer's second argument. The looper of eventHandler drives the text and metadata
 * renderers.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public class DefaultRenderersFactory implements RendererProvider {
    public final Context context;
    public final EmojiInitRequest audioProcessor;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
        audioProcessor = new EmojiInitRequest(context, (byte) 0);
    }

    @Override
    public final void releaseRenderer(BaseRenderer renderer) {
        int i = renderer.trackType;
    }

    @Override
    public final BaseRenderer[] createRenderers(Handler eventHandler, VideoSurfaceCallbacks videoRendererEventListener, VideoSurfaceCallbacks audioRendererEventListener, VideoSurfaceCallbacks textRendererOutput, VideoSurfaceCallbacks metadataRendererOutput) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();
        Context context = this.context;
        // The checks below reject a builder that is already built, and one where only one of
        // eventHandler and eventListener is set. Both must be set, or neither.
        VideoRendererBuilder builder = new VideoRendererBuilder(context);
        builder.codecSelector = audioProcessor;
        builder.allowedJoiningTimeMs = 5000L;
        builder.eventHandler = eventHandler;
        builder.eventListener = videoRendererEventListener;
        builder.maxDroppedFrames = 50;
        Assertions.checkState(!builder.built);
        Handler handler = builder.eventHandler;
        Assertions.checkState((handler == null && builder.eventListener == null) || !(handler == null || builder.eventListener == null));
        builder.built = true;
        renderers.add(new VideoRenderer(builder));
        AudioSink audioCodec = createAudioCodec(context);
        if (audioCodec != null) {
            renderers.add(new AudioRenderer(this.context, audioProcessor, eventHandler, audioRendererEventListener, audioCodec));
        }
        // eventHandler must be non-null here, because getLooper is called on it for each output
        // renderer.
        renderers.add(new TextRenderer(textRendererOutput, eventHandler.getLooper()));
        renderers.add(new MetadataRenderer(metadataRendererOutput, eventHandler.getLooper()));
        renderers.add(new MetadataRenderer(metadataRendererOutput, eventHandler.getLooper()));
        renderers.add(new BasicRenderer());
        Builder builder2 = new Builder();
        context.getClass();
        builder2.context = context;
        renderers.add(new ContextRenderer(builder2));
        return renderers.toArray(new BaseRenderer[0]);
    }

    /**
     * Subclasses can override this; returning null leaves the audio renderer out of the array.
     */
    public AudioSink createAudioCodec(Context context) {
        return new AudioSinkBuilder(context).build();
    }
}
