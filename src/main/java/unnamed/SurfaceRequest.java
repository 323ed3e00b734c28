package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

/**
 * A use case's request for a surface of a given size. A provider answers it once with
 * provideSurface; when the camera is done with the surface (or the request was already
 * answered) the provider's consumer gets a {@link SurfaceResult} on its executor and may
 * release the surface.
 */
public final class SurfaceRequest {
    /** Result codes given to the provider. */
    public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
    public static final int RESULT_REQUEST_CANCELLED = 1;
    public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;

    public final Size size;
    /** Same as {@link #size}. */
    public final Size resolution;
    /** Whether the stream is mirrored (front camera). */
    public final boolean flipped;
    public final DynamicRangeProfile dynamicRange;
    /** The expected frame rate range. */
    public final Range range;
    public final Object lock = new Object();
    public Surface pendingSurface;
    public SurfaceTexture pendingSurfaceTexture;
    /** The provided surface. */
    public final SettableFuture<Surface> surfaceFuture = SettableFuture.create();
    /** Done once the request is serviced (a surface was provided or the request cancelled). */
    public final ListenableFuture future = this.surfaceFuture;
    public Executor listenerExecutor;
    public Object listener;
    public Executor resultExecutor;
    public EventConsumer resultConsumer;

    public SurfaceRequest(Size size, boolean flipped, DynamicRangeProfile dynamicRange, Range range) {
        this.size = size;
        this.resolution = size;
        this.flipped = flipped;
        this.dynamicRange = dynamicRange;
        this.range = range;
    }

    /** Answers the request with surface; a second answer is handed straight back. */
    public void provideSurface(Surface surface, Executor executor, EventConsumer onDone) {
        if (this.surfaceFuture.set(surface)) {
            synchronized (this.lock) {
                this.pendingSurface = surface;
                this.resultExecutor = executor;
                this.resultConsumer = onDone;
            }
            return;
        }
        int code = this.surfaceFuture.isCancelled() ? RESULT_REQUEST_CANCELLED : RESULT_SURFACE_ALREADY_PROVIDED;
        executor.execute(() -> onDone.accept(new SurfaceResult(code, surface)));
    }

    /** Completed once the provider has answered the request, with a surface or a refusal. */
    public final java.util.concurrent.CompletableFuture<Void> completer = new java.util.concurrent.CompletableFuture<>();

    /** The provider will give no surface for this request: it fails; false when already answered. */
    public boolean willNotProvide() {
        return this.surfaceFuture.setException(new IllegalStateException("Surface request will not complete."));
    }

    /** Same as {@link #provideSurface}. */
    public void provide(Surface surface, Executor executor, EventConsumer onDone) {
        provideSurface(surface, executor, onDone);
    }

    /** Registers the listener told about the stream's transformation, on executor. */
    public void addListener(Executor executor, Object listener) {
        synchronized (this.lock) {
            this.listenerExecutor = executor;
            this.listener = listener;
        }
    }

    /** The camera is done with the provided surface: the provider may release it now. */
    public void release() {
        Surface surface;
        Executor executor;
        EventConsumer consumer;
        synchronized (this.lock) {
            surface = this.pendingSurface;
            executor = this.resultExecutor;
            consumer = this.resultConsumer;
            this.resultConsumer = null;
        }
        if (consumer != null) {
            executor.execute(() -> consumer.accept(new SurfaceResult(RESULT_SURFACE_USED_SUCCESSFULLY, surface)));
        } else {
            this.surfaceFuture.cancel(false);
        }
    }
}
