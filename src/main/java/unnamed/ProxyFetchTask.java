/*
 * Starts a background load of the range start to end in the owner's scope and returns a future for
 * it at once. startFull and startLite differ only in the class placed in the holder's tag before
 * launch and in the final LoadTask argument, 1 or 0.
 */
package unnamed;

import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProxyFetchTask implements Task2 {
    public final CoroutineStateMachine owner;
    public final int start;
    public final int end;

    public ProxyFetchTask(CoroutineStateMachine owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public final ListenableFuture startFull() {
        CoroutineStateMachine owner = this.owner;
        DispatchContext scope = owner.scopeHolder.scope;
        int start = this.start;
        int end = this.end;
        DeferredHolder holder = new DeferredHolder();
        ResultFuture future = new ResultFuture(holder);
        // LoadTask receives the holder, which now points to the future it belongs to.
        holder.future = future;
        holder.tag = JsonStrings.class;

        try {
            // On success the tag is replaced by the value launch returns; if launch throws, the
            // future fails with that exception instead of it propagating.
            holder.tag = AsyncRunner2.launch(scope, null, null, new LoadTask(holder, null, owner, start, end, 1), 3);
        } catch (Exception e) {
            future.setException(e);
        }

        return future;
    }

    @Override
    public final ListenableFuture startLite() {
        CoroutineStateMachine owner = this.owner;
        DispatchContext scope = owner.scopeHolder.scope;
        int start = this.start;
        int end = this.end;
        DeferredHolder holder = new DeferredHolder();
        ResultFuture future = new ResultFuture(holder);
        holder.future = future;
        holder.tag = BitmapLoader.class;

        try {
            holder.tag = AsyncRunner2.launch(scope, null, null, new LoadTask(holder, null, owner, start, end, 0), 3);
        } catch (Exception e) {
            future.setException(e);
        }

        return future;
    }
}
