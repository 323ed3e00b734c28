package unnamed;

/**
 * Runs when a texture view's surface request is cancelled: if it is still the current request,
 * the listener hears the surface is not in use and the request is dropped.
 */
public final class SurfaceRequestCancelledCallback implements Runnable {
    public final int kind;
    public final TextureViewImplementation view;
    public final PreviewSurfaceRequest request;

    public SurfaceRequestCancelledCallback(int kind, TextureViewImplementation view, PreviewSurfaceRequest request) {
        this.kind = kind;
        this.view = view;
        this.request = request;
    }

    @Override
    public void run() {
        TextureViewImplementation view = this.view;
        if (view.surfaceRequest != this.request) {
            return;
        }
        view.surfaceRequest = null;
        SurfaceNotInUseListener listener = view.completer;
        if (listener != null) {
            listener.onSurfaceNotInUse();
            view.completer = null;
        }
    }
}
