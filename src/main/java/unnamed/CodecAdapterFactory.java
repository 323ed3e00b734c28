package unnamed;

import java.io.IOException;

/**
 * Creates, configures and starts a codec for a configuration.
 */
public interface CodecAdapterFactory {
    RenderHost intercept(CodecConfig config) throws IOException;
}
