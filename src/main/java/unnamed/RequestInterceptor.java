/*
 * A single-method hook that takes an AudioEffectStore and returns a RenderHost, and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestInterceptor {
    RenderHost intercept(AudioEffectStore request) throws IOException;
}
