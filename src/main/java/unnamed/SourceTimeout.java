package unnamed;

import java.util.concurrent.TimeUnit;

/** A timeout that passes every call on to delegate, which can be swapped (to NONE when done). */
public final class SourceTimeout extends Timeout2 {
    public Timeout2 delegate;

    public SourceTimeout(Timeout2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timeout2 timeout(long value, TimeUnit unit) {
        return this.delegate.timeout(value, unit);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public Timeout2 deadlineNanoTime(long deadline) {
        return this.delegate.deadlineNanoTime(deadline);
    }

    @Override
    public Timeout2 clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public Timeout2 clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() {
        this.delegate.throwIfReached();
    }
}
