package unnamed;

import java.util.concurrent.Executor;

/** The camera stack's shared parts: the executor camera work runs on. */
public final class AppContainer {
    public final Executor executor;

    public AppContainer(Executor executor) {
        this.executor = executor;
    }
}
