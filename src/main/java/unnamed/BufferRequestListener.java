package unnamed;

import java.util.concurrent.Future;

/**
 * Follows one input-buffer request of an encoder's buffer provider. Kind 0 runs when the caller
 * gave up and cancels the request; kind 1 runs when the request is done and drops it from the
 * provider's pending list.
 */
public final class BufferRequestListener implements Runnable {
    public final FlowDataSource provider;
    public final Future request;
    public final int kind;

    public BufferRequestListener(FlowDataSource provider, Future request, int kind) {
        this.provider = provider;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.request.cancel(true);
        } else {
            this.provider.pendingRequests.remove(this.request);
        }
    }
}
