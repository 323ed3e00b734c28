package unnamed;

import android.view.Surface;

import java.util.concurrent.CancellationException;

/**
 * Provides a texture view's surface to its current request; the completer's future is done once
 * the camera has stopped drawing into it (or failed when the request would not take it).
 */
public final class ProvideSurfaceResolver {
    public final int kind;
    public final TextureViewImplementation view;
    public final Surface surface;

    public ProvideSurfaceResolver(int kind, TextureViewImplementation view, Surface surface) {
        this.kind = kind;
        this.view = view;
        this.surface = surface;
    }

    /** Provides the surface and returns the future's tag. */
    public Object attachCompleter(FutureCompleter completer) {
        PreviewSurfaceRequest request = this.view.surfaceRequest;
        if (request == null || !request.provide(this.surface)) {
            completer.setException(new CancellationException("Surface request will not take the surface"));
        } else {
            request.released.addDoneListener(() -> completer.set(null), DirectExecutor2.INSTANCE);
        }
        return "provideSurface[request=" + request + " surface=" + this.surface + "]";
    }
}
