package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * A partial wake lock held while a wakeful intent is handled. When reference counted, each
 * acquire needs its own release before the lock is let go.
 */
public final class WakeLockWrapper {
    /** Acquires time out after a minute, so a lost release cannot keep the device awake. */
    public static final long TIMEOUT_MS = 60000L;

    public final Object lock = new Object();
    public boolean referenceCounted;
    public int count;
    public final PowerManager.WakeLock wakeLock;

    public WakeLockWrapper(Context context) {
        PowerManager manager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        this.wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire() {
        synchronized (lock) {
            count = referenceCounted ? count + 1 : 1;
            wakeLock.acquire(TIMEOUT_MS);
        }
    }

    public void release() {
        synchronized (lock) {
            if (count == 0) {
                return;
            }
            count = referenceCounted ? count - 1 : 0;
            if (count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
