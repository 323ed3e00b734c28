/*
 * An Executor that passes each command straight to the wrapped ExecutorService on the caller's
 * thread, and keeps an adapter in a public field next to it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {

    public final Executor executor;
    public final CallbackAdapter3 adapter;

    public DelegatingExecutor(ExecutorService service, CallbackAdapter3 adapter) {
        this.executor = service;
        this.adapter = adapter;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }

}
