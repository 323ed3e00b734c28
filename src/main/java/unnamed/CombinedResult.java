package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A future of the values of futures, in their order. With allMustSucceed the first failure fails
 * it; otherwise a failed future gives null in its place. The outcome is set on executor.
 */
public final class CombinedResult extends AbstractFuture<List<Object>> {
    public CombinedResult(List futures, boolean allMustSucceed, Executor executor) {
        ListenableFuture<List<Object>> all = allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures);
        all.addListener(() -> setFuture(all), executor);
    }
}
