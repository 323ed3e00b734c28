package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * How long an I/O operation may wait: a per-operation timeout and an optional absolute deadline
 * (System.nanoTime based). Zero timeout and no deadline mean wait forever.
 */
public class Timeout2 {
    /** Never times out; setting it changes nothing. */
    public static final Timeout2 NONE = new Timeout2() {
        @Override
        public Timeout2 timeout(long value, TimeUnit unit) {
            return this;
        }

        @Override
        public Timeout2 deadlineNanoTime(long deadline) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };

    public boolean hasDeadline;
    private long deadlineNanoTime;
    /** Timeout in nanoseconds; 0 for none. */
    public long timeout;

    public Timeout2 timeout(long value, TimeUnit unit) {
        if (value < 0) {
            throw new IllegalArgumentException("timeout < 0: " + value);
        }
        this.timeout = unit.toNanos(value);
        return this;
    }

    public long timeoutNanos() {
        return timeout;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    public Timeout2 deadlineNanoTime(long deadline) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadline;
        return this;
    }

    public Timeout2 clearTimeout() {
        this.timeout = 0L;
        return this;
    }

    public Timeout2 clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /**
     * Throws InterruptedIOException when the thread was interrupted or the deadline has passed.
     * Like the sinks that call it, it does not declare the checked exception.
     */
    public void throwIfReached() {
        if (Thread.currentThread().isInterrupted()) {
            Timeout2.<RuntimeException>sneakyThrow(new InterruptedIOException("interrupted"));
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            Timeout2.<RuntimeException>sneakyThrow(new InterruptedIOException("deadline reached"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
