/*
 * Lets threads wait until another thread opens a shared signalled flag; close lowers it so later
 * waits block again. Every access is synchronized on the instance, and open's notifyAll wakes all
 * waiters at once.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable2 {
    public final ClockSource clock;
    public boolean signalled;

    public ConditionVariable2() {
        this(ClockSource.DEFAULT);
    }

    public final synchronized void block() throws InterruptedException {
        while (!this.signalled) {
            // getClass only throws NullPointerException if clock is null; the loop rechecks
            // signalled because wait can wake spuriously.
            this.clock.getClass();
            wait();
        }
    }

    public final synchronized void blockUninterruptibly() {
        boolean interrupted = false;
        while (!this.signalled) {
            try {
                this.clock.getClass();
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        // Interrupts are held back until signalled is set, then the flag is restored for the
        // caller.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final synchronized boolean blockFor(long timeoutMs) {
        if (timeoutMs <= 0) {
            // A zero or negative timeout reports the current state without waiting.
            return this.signalled;
        }
        ClockSource clock = this.clock;
        clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: at 1000 ms with timeoutMs 500, the deadline is 1500 and the first wait lasts
        // 500 ms; each wake recomputes what remains.
        long deadline = timeoutMs + elapsedRealtime;
        // An overflowing deadline means waiting without a limit.
        if (deadline < elapsedRealtime) {
            blockUninterruptibly();
        } else {
            boolean interrupted = false;
            while (!this.signalled && elapsedRealtime < deadline) {
                try {
                    clock.getClass();
                    wait(deadline - elapsedRealtime);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
                clock.getClass();
                elapsedRealtime = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.signalled;
    }

    public final synchronized void close() {
        this.signalled = false;
    }

    public final boolean open() {
        synchronized (this) {
            if (this.signalled) {
                // Only the call that actually changes the state returns true.
                return false;
            }
            this.signalled = true;
            notifyAll();
            return true;
        }
    }

    public ConditionVariable2(ClockSource clockSource) {
        this.clock = clockSource;
    }
}
