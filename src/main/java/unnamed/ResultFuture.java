package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside: through its {@link DeferredHolder}, or already done with the
 * value it was made with. Cancelling it tells the holder's cancel listeners.
 */
public final class ResultFuture extends AbstractFuture<Object> {
    public final DeferredHolder holder;

    public ResultFuture(DeferredHolder holder) {
        this.holder = holder;
    }

    /** A future already completed with {@code value}. */
    public ResultFuture(Object value) {
        this.holder = null;
        set(value);
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    protected void afterDone() {
        if (holder != null && isCancelled()) {
            holder.onCancelled();
        }
    }

    @Override
    public String toString() {
        return holder != null && holder.tag != null ? "ResultFuture[" + holder.tag + "]" : super.toString();
    }
}
