package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A request for a surface that frames are shown or encoded on. future completes with true when
 * the request is served, or false once it will not be (cancel).
 */
public class FrameRequest {
    public final CompletableFuture<Boolean> future = new CompletableFuture<>();

    /** Says no surface will be provided for this request. */
    public void cancel() {
        this.future.complete(false);
    }
}
