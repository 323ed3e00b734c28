/*
 * Instance pool built with base arguments 12 and 12, whose acquire and release both run under one
 * lock object so they can be called from several threads.
 */
package unnamed;

public final class SynchronizedPool extends InstancePool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12, 12);
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
