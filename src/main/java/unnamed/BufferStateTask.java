/*
 * Serves one of two buffer requests for a FlowDataSource and answers through a DeferredHolder.
 * Kind 0 asks the source's host for a buffer and ties that future to the holder; kind 1 reports
 * the source's current ActiveState. Only an ACTIVE source gets a buffer request. Any other state
 * fails the holder with an IllegalStateException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class BufferStateTask implements Runnable {
    public final int kind;
    public final FlowDataSource provider;
    public final DeferredHolder callback;

    public BufferStateTask(FlowDataSource provider, DeferredHolder callback, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DeferredHolder callback = this.callback;
        FlowDataSource provider = this.provider;
        switch (kind) {
            case 0: {
                RecorderEncoder bufferPool = provider.host;
                ActiveState state = provider.state;
                ActiveState activeState = ActiveState.ACTIVE;
                if (state == activeState) {
                    ListenableFuture acquireBufferWhenNotFull = bufferPool.acquireBuffer();
                    Results.propagate(true, acquireBufferWhenNotFull, callback, DirectExecutor.INSTANCE);
                    // If the caller cancels the holder, a kind 0 BufferRequestListener for this
                    // acquisition runs on the cancelling thread.
                    callback.addCancelListener(new BufferRequestListener(provider, acquireBufferWhenNotFull, 0), DirectExecutor.INSTANCE);
                    // The acquisition is kept in pendingRequests; its kind 1 listener runs on the
                    // host's executor once the future completes.
                    provider.pendingRequests.add(acquireBufferWhenNotFull);
                    acquireBufferWhenNotFull.addListener(new BufferRequestListener(provider, acquireBufferWhenNotFull, 1), bufferPool.executor);
                    return;
                } else if (state == ActiveState.INACTIVE) {
                    callback.setException(new IllegalStateException("BufferProvider is not active."));
                    return;
                } else {
                    // Reached for any state other than ACTIVE or INACTIVE, including null.
                    callback.setException(new IllegalStateException("Unknown state: " + provider.state));
                    return;
                }
            }
            default: {
                callback.set(provider.state);
                return;
            }
        }
    }
}
