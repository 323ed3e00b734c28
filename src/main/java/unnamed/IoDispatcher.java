package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The dispatcher for blocking I/O: threads are added as blocking tasks need them. */
public final class IoDispatcher extends AbstractBaseConstants {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DefaultDispatcher-io");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.executor.execute(block);
    }
}
