package unnamed;

/**
 * A result that is there at once or once opened. It holds a value (or the platform's result
 * object it stands for); threads that wait on it go on when {@link #open} is called.
 */
public final class SynchronousResult {
    /** The shared instance some callers create once and reuse. */
    public static volatile SynchronousResult instance;

    public final int kind;
    public Object value;
    /** The platform result this one wraps, for the kinds that wrap one. */
    public Object platformResult;
    /** Whether {@link #open} has been called. */
    public boolean opened;

    public SynchronousResult(int kind) {
        this.kind = kind;
    }

    public SynchronousResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Platform-result role: hands the value to the wrapped MediaBrowserService.Result. */
    public void sendResult(Object value) {
        ((android.service.media.MediaBrowserService.Result) platformResult).sendResult(value);
    }

    /** Lets every waiting thread go on; later waits return at once. */
    public synchronized void open() {
        opened = true;
        notifyAll();
    }
}
