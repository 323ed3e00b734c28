package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Maps one object to a ListenableFuture.
 */
public interface Transformer {
    ListenableFuture apply(Object object);
}
