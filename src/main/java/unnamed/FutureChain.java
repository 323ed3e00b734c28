package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Starts a chain of steps on a listenable future. */
public final class FutureChain {
    private FutureChain() {
    }

    /** The future as a chainable future (the same future when it already is one). */
    public static FluentFuture from(ListenableFuture future) {
        return FluentFuture.from(future);
    }
}
