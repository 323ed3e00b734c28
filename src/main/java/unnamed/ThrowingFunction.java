/*
 * Maps a value to a ListenableFuture; apply may throw InterruptedException or ExecutionException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction {
    ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException;
}
