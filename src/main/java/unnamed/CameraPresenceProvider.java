package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Knows which cameras are present: the list last read from its source, read again on a background
 * thread with retries, and tells its listener each camera's state.
 */
public final class CameraPresenceProvider {
    public final Object lock = new Object();
    public final Callable<List<CameraEntry>> source;
    public final Consumer<Object> listener;
    public volatile List<CameraEntry> cameras = new ArrayList<>();
    public Future refreshFuture;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CameraPresenceProvider(Callable<List<CameraEntry>> source, Consumer<Object> listener) {
        this.source = source;
        this.listener = listener;
    }

    /** Passes one camera's state on to the listener. */
    public void onCameraState(Object state) {
        listener.accept(state);
    }

    /** Reads the camera list again, up to attempts times until a read succeeds; keeps previous when all fail. */
    public void refreshWithRetries(int attempts, List<CameraEntry> previous) {
        refreshFuture = executor.submit(() -> {
            for (int i = 0; i < attempts; i++) {
                try {
                    cameras = source.call();
                    return;
                } catch (Exception e) {
                    DebugFlags.log("CameraPresencePrvdr", "Camera list read failed: " + e);
                }
            }
            cameras = previous;
        });
    }
}
