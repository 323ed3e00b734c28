package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both methods return the same shared ImmediateFuture.NULL instance.
 */
public final class DefaultConfigProvider implements CapturePipeline {
    @Override
    public final ListenableFuture preCapture() {
        return ImmediateFuture.NULL;
    }

    @Override
    public final ListenableFuture postCapture() {
        return ImmediateFuture.NULL;
    }
}
