package unnamed;

import android.graphics.ImageDecoder;
import java.nio.ByteBuffer;

/** Decodes one image source with the platform ImageDecoder, under the load's options. */
public final class ImageLoader {
    public final ImageSource source;
    public final FetchOptions options;

    public ImageLoader(ImageSource source, FetchOptions options) {
        this.source = source;
        this.options = options;
    }

    /** The decoder input over source's bytes. */
    public ImageDecoder.Source createSource(ImageSource source) {
        return ImageDecoder.createSource(ByteBuffer.wrap(source.data));
    }

    /** Decodes the source (see TaskRunner kind 14) and answers the drawable; no suspension. */
    public Object load(Object unused, Continuation continuation) {
        return new TaskRunner(14, this, new BooleanRef()).invoke();
    }
}
