package unnamed;

import java.io.IOException;

/**
 * An HTTP call and the state of its current exchange: whether its request and response bodies
 * are still open, whether it may be retried, and whether its connection was taken over.
 */
public final class ExchangeWrapper {
    public final Object call;
    public final Timeout connectionHolder = new Timeout();
    public boolean canRetry;
    public boolean acquired;
    public boolean requestOpen = true;
    public boolean responseOpen = true;

    public ExchangeWrapper(Object call) {
        this.call = call;
    }

    /**
     * Marks the given sides of the exchange done; once both are, the exchange is over and the
     * call's timeout stops. Returns the failure to pass on.
     */
    public synchronized IOException finish(FileCacheStore exchange, boolean responseDone, boolean requestDone, IOException e) {
        if (requestDone) {
            requestOpen = false;
        }
        if (responseDone) {
            responseOpen = false;
        }
        if (!requestOpen && !responseOpen) {
            connectionHolder.exit();
        }
        return e;
    }

    /** The call's timeout: running from enter() until exit(). */
    public static final class Timeout {
        public boolean running;

        public void enter() {
            running = true;
        }

        /** Stops the timeout; true when it was still running. */
        public boolean exit() {
            boolean was = running;
            running = false;
            return was;
        }
    }
}
