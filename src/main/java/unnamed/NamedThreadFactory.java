/*
 * Wraps another ThreadFactory and renames every thread it creates to a fixed prefix followed by a
 * counter. The counter is incremented atomically through Duration2.numberUpdater, so concurrent
 * calls get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final Duration2 counter;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, Duration2 duration2) {
        this.delegate = threadFactory;
        this.namePrefix = str;
        this.counter = duration2;
    }

    /** Default threads for downloadable fonts, named "fonts-androidx-" plus a counter. */
    public NamedThreadFactory() {
        this(java.util.concurrent.Executors.defaultThreadFactory(), "fonts-androidx-", new Duration2(0));
    }

    /** Default threads named "dispatch-" plus a counter that starts after firstNumber. */
    public NamedThreadFactory(int firstNumber) {
        this(java.util.concurrent.Executors.defaultThreadFactory(), "dispatch-", new Duration2(firstNumber));
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        Thread newThread = this.delegate.newThread(r);
        Duration2 duration2 = this.counter;
        // The counter is incremented before use and the number is padded to at least two
        // characters. With the int constructor and firstNumber 5, the first thread is numbered 6.
        newThread.setName(this.namePrefix + StringUtils.padStart(2, String.valueOf(Duration2.numberUpdater.incrementAndGet(duration2))));
        return newThread;
    }
}
