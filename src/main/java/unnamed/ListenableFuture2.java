package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that listeners can be added to. */
public interface ListenableFuture2 extends ListenableFuture {
}
