package unnamed;

import android.view.Surface;

/**
 * Runs once the camera has stopped drawing into a texture view's surface: releases the surface,
 * tells the listener it is no longer in use and forgets the request if it is still the current
 * one.
 */
public final class SurfaceReleasedCallback implements Runnable {
    public final TextureViewImplementation view;
    public final Surface surface;
    public final CompleterFuture future;
    public final PreviewSurfaceRequest request;
    public final int kind;

    public SurfaceReleasedCallback(TextureViewImplementation view, Surface surface, CompleterFuture future, PreviewSurfaceRequest request, int kind) {
        this.view = view;
        this.surface = surface;
        this.future = future;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.surface.release();
        TextureViewImplementation view = this.view;
        SurfaceNotInUseListener listener = view.completer;
        if (listener != null) {
            listener.onSurfaceNotInUse();
            view.completer = null;
        }
        if (view.future == this.future) {
            view.future = null;
        }
        if (view.surfaceRequest == this.request) {
            view.surfaceRequest = null;
        }
    }
}
