package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The steps a still capture runs before (preCapture) and after (postCapture) the picture is taken. */
public interface CapturePipeline {
    ListenableFuture preCapture();

    ListenableFuture postCapture();
}
