/*
 * Shows camera preview frames in a TextureView placed inside the parent layout. Each surface
 * request replaces the view and records the request and its completer. provideSurfaceIfReady hands
 * a Surface over only when a resolution, a surface texture and a request are all present, and then
 * marks the surface as provided. Attach and detach callbacks save a detached texture and set it on
 * the view again later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewViewImplementation {
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public CompleterFuture future;
    public PreviewSurfaceRequest surfaceRequest;
    public boolean pendingReattach;
    public SurfaceTexture pendingSurfaceTexture;
    public AtomicReference nextFrameCompleter;
    public SurfaceNotInUseListener completer;

    public TextureViewImplementation(FrameLayout layout, PreviewTransformation descriptor) {
        super(layout, descriptor);
    }

    @Override
    public final View getPreview() {
        return this.textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        TextureView view = this.textureView;
        // Returns null when no view exists yet or its texture is not available.
        if (view != null && view.isAvailable()) {
            return this.textureView.getBitmap();
        }
        return null;
    }

    // Puts the detached surface texture back on the view once it is requested again.
    @Override
    public final void onAttachedToWindow() {
        if (this.pendingReattach && this.pendingSurfaceTexture != null) {
            SurfaceTexture current = this.textureView.getSurfaceTexture();
            SurfaceTexture texture = this.pendingSurfaceTexture;
            // If the view already holds this texture, both pending fields stay set.
            if (current != texture) {
                this.textureView.setSurfaceTexture(texture);
                this.pendingSurfaceTexture = null;
                this.pendingReattach = false;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Only raises the flag; onAttachedToWindow checks it together with pendingSurfaceTexture.
        this.pendingReattach = true;
    }

    @Override
    public final void onSurfaceRequested(PreviewSurfaceRequest request, SurfaceNotInUseListener completer) {
        this.resolution = request.resolution;
        // Fails with NullPointerException when request.resolution is null.
        this.resolution.getClass();
        FrameLayout parent = this.parent;
        this.textureView = new TextureView(parent.getContext());
        this.textureView.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        this.textureView.setSurfaceTextureListener(new TextureViewSurfaceListener(this));
        // Every earlier child, including any previous TextureView, is removed before the new one
        // is added.
        parent.removeAllViews();
        parent.addView(this.textureView);
        PreviewSurfaceRequest previousRequest = this.surfaceRequest;
        // The earlier completer gets onSurfaceNotInUse() and is dropped before the new request
        // replaces it.
        if (previousRequest != null && previousRequest.willNotProvideSurface()) {
            SurfaceNotInUseListener previousCompleter = this.completer;
            if (previousCompleter != null) {
                previousCompleter.onSurfaceNotInUse();
                this.completer = null;
            }
        }
        this.surfaceRequest = request;
        this.completer = completer;
        Executor executor = ContextExecutors.mainExecutor(this.textureView.getContext());
        SurfaceRequestCancelledCallback listener = new SurfaceRequestCancelledCallback(15, this, request);
        // The cancellation listener runs on the main executor of the view's context.
        request.cancellation.addDoneListener(listener, executor);
        // Does nothing here when the surface texture has not arrived yet.
        provideSurfaceIfReady();
    }

    @Override
    public final ListenableFuture2 waitForNextFrame() {
        FutureCompleter frameCompleter = new FutureCompleter();
        frameCompleter.cancellationFuture = new ResolvableFuture();
        CompleterFuture resultFuture = new CompleterFuture(frameCompleter);
        frameCompleter.future = resultFuture;
        frameCompleter.tag = NextFrameWaiter.class;

        try {
            // Any exception while storing the completer fails the returned future instead of being
            // thrown.
            this.nextFrameCompleter.set(frameCompleter);
            frameCompleter.tag = "textureViewImpl_waitForNextFrame";
            return resultFuture;
        } catch (Exception e) {
            resultFuture.setException(e);
            return resultFuture;
        }
    }

    public final void provideSurfaceIfReady() {
        Size resolution = this.resolution;
        // Resolution, surface texture and request must all be non-null; otherwise the call is a
        // no-op.
        if (resolution != null) {
            SurfaceTexture texture = this.surfaceTexture;
            if (texture != null && this.surfaceRequest != null) {
                // The buffer size is set to the resolution before the Surface wraps the texture.
                texture.setDefaultBufferSize(resolution.getWidth(), this.resolution.getHeight());
                Surface surface = new Surface(this.surfaceTexture);
                PreviewSurfaceRequest request = this.surfaceRequest;
                CompleterFuture surfaceFuture = CallbackToFutureAdapter.getFuture(new ProvideSurfaceResolver(6, this, surface));
                this.future = surfaceFuture;
                SurfaceReleasedCallback onReleased = new SurfaceReleasedCallback(this, surface, surfaceFuture, request, 24);
                Executor executor = ContextExecutors.mainExecutor(this.textureView.getContext());
                // When the surface future completes, the release callback runs on the main
                // executor with the Surface and the request it served.
                surfaceFuture.delegate.addDoneListener(onReleased, executor);
                // Set only after the release listener is attached, just before the redraw.
                this.wasSurfaceProvided = true;
                redrawPreview();
            }
        }
    }
}
