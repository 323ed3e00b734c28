package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Follows a texture view's surface texture: a new one is provided to the pending request, a
 * destroyed one is kept until the camera is done with it, and each update completes the waiter
 * for the next frame.
 */
public final class TextureViewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final TextureViewImplementation view;

    public TextureViewSurfaceListener(TextureViewImplementation view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.view.surfaceTexture = texture;
        this.view.provideSurfaceIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /** Keeps the texture while the camera still draws into it; it is put back on reattach. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        TextureViewImplementation view = this.view;
        view.surfaceTexture = null;
        CompleterFuture future = view.future;
        if (future != null && !future.isDone()) {
            view.pendingSurfaceTexture = texture;
            future.addListener(() -> {
                texture.release();
                if (view.pendingSurfaceTexture == texture) {
                    view.pendingSurfaceTexture = null;
                }
            }, ContextExecutors.mainExecutor(view.textureView.getContext()));
            return false;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        java.util.concurrent.atomic.AtomicReference waiter = this.view.nextFrameCompleter;
        FutureCompleter completer = waiter == null ? null : (FutureCompleter) waiter.getAndSet(null);
        if (completer != null) {
            completer.set(null);
        }
    }
}
