package unnamed;

/**
 * Wraps a screen flash: the listener of the flash being applied stays pending until the flash
 * completes, under one lock.
 */
public final class ScreenFlashWrapper {
    public final Object lock = new Object();
    /** Told once the flash is applied; null when none is pending. */
    public Runnable2 pendingListener;

    /** Completes the pending listener, if any, and clears it. */
    public void completePendingListener() {
        synchronized (lock) {
            Runnable2 listener = pendingListener;
            pendingListener = null;
            if (listener != null) {
                listener.execute();
            }
        }
    }
}
