package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The steps a still capture runs before (a) and after (b) the picture is taken. */
public interface CapturePipeline {
    ListenableFuture a();

    ListenableFuture b();
}
