package unnamed;

import java.util.List;

/** Tells each waiting listener the url of the push that just arrived. */
public final class NotifyPendingRunnable implements Runnable {
    public final String url;
    public final List listeners;

    public NotifyPendingRunnable(String url, List listeners) {
        this.url = url;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((ResultCallback9) listener).invoke(url);
        }
    }
}
