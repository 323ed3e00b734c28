package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that listeners can be added to. */
public interface dq2 extends ListenableFuture {
}
