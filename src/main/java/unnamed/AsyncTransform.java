package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** An asynchronous step of a future chain: the future of the result for input. */
public interface AsyncTransform {
    ListenableFuture apply(Object input);
}
