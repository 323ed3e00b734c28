/*
 * Builds a future that follows another: transform listens on the input, applies fn to its value,
 * and settles a new PlaceholderState with the result, the input's failure cause, or a
 * cancellation.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Futures made from futures. */
public final class FutureChains {
    private FutureChains() {
    }

    /** A future of fn applied to input's value; input's failure or cancellation passes through. */
    public static PlaceholderState transform(ListenableFuture input, ResultCallback9 fn) {
        PlaceholderState output = new PlaceholderState();
        // The direct executor runs fn on the thread that completes input, so fn should be quick.
        input.addListener(() -> {
            try {
                output.set(fn.invoke(input.get()));
            } catch (ExecutionException e) {
                // Unwraps so the output fails with the input's own error, not the
                // ExecutionException wrapper.
                output.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (Throwable e) {
                output.setException(e);
            }
        }, DirectExecutor2.INSTANCE);
        return output;
    }
}
