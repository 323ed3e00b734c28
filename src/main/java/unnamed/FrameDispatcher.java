package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs frame reads: at once on the calling thread, or one after another on a background thread.
 */
public final class FrameDispatcher {
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private FrameDispatcher() {
    }

    /**
     * Reads the request's frame: when immediate, here, returning what the processor read; else on
     * the background thread, returning the Future of it.
     */
    public static Object dispatch(ProcessRequest request, boolean immediate) {
        if (immediate) {
            try {
                return request.frame.call();
            } catch (Exception e) {
                throw new IllegalStateException("Frame read failed", e);
            }
        }
        return BACKGROUND.submit(request.frame);
    }
}
