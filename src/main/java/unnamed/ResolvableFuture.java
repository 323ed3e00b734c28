package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

/** A future completed by whoever holds it (set, setException or cancel). */
public final class ResolvableFuture extends AbstractFuture<Object> {
    /** Runs listener on executor once this is done. */
    public void addDoneListener(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
