package unnamed;

import android.os.PowerManager;

/**
 * A wake lock with a timeout: when the timeout job finds it still held, it is released, and
 * force-released (state 1) if one release does not free it.
 */
public final class WakeLockHolder {
    /** Guards the lock's state. */
    public final Object monitor = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    /** 1 once the lock has been force-released. */
    public int state;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    /** Releases one hold. */
    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /** Releases every hold at once. */
    public void forceRelease() {
        wakeLock.setReferenceCounted(false);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
