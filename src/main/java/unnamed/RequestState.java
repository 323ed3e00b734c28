package unnamed;

import java.util.concurrent.Future;

/** Completion state of one capture request: once done, late results are dropped. */
public final class RequestState {
    public final CallbackDispatcher dispatcher;
    /** Done once the image was captured (before any final result). */
    public final Future resultFuture;
    public boolean done;
    /** Set once the request is aborted; its images are then closed unprocessed. */
    public boolean aborted;

    public RequestState(CallbackDispatcher dispatcher, Future resultFuture) {
        this.dispatcher = dispatcher;
        this.resultFuture = resultFuture;
    }

    /** Marks the request done; main thread only. */
    public void complete() {
        ThreadGuard.checkMainThread();
        done = true;
    }
}
