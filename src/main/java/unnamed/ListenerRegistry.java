/*
 * Pairs a pending future with observers that are added with an executor and can be removed.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
   ListenableFuture getPending();

   void addListener(Executor executor, Observer observer);

   void removeListener(Observer observer);
}
