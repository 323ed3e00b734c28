package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Work that can run in full or in a lighter form; each start returns the future of its result.
 */
public interface Task2 {
    ListenableFuture startFull();

    ListenableFuture startLite();
}
