package unnamed;

/**
 * Waits for the first capture that carries the stream-update tag of its completer: then the
 * completer is set (null) and, once, the callback leaves the session (on the main thread).
 */
public final class StreamCallback {
    public static final String KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    public final java.util.concurrent.atomic.AtomicBoolean done;
    public final DeferredHolder completer;
    public final BindingTarget target;

    public StreamCallback(java.util.concurrent.atomic.AtomicBoolean done, DeferredHolder completer, BindingTarget target) {
        this.done = done;
        this.completer = completer;
        this.target = target;
    }

    public void onCaptureCompleted(ImageMetadata result) {
        Object tag = result.getTagBundle().getTag(KEY);
        if (tag instanceof Integer && (Integer) tag == this.completer.hashCode() && this.completer.set(null)
                && !this.done.getAndSet(true)) {
            MainThread.executor().execute(() -> this.target.session.removeCallback(this));
        }
    }
}
