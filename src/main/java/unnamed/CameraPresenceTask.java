/*
 * Runs one of three actions on a CameraPresenceProvider, chosen by mode. Mode 0 passes each
 * camera's state to owner.onCameraState. Mode 1 copies the camera collection into a list and calls
 * isEmpty on it. Any other mode cancels the pending refresh under owner.lock, then starts a new
 * refresh with 3 retries.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class CameraPresenceTask implements Runnable {
    public final CameraPresenceProvider owner;

    public final int mode;

    /**
     * The binding argument is not stored, and this constructor always sets mode 1.
     */
    public CameraPresenceTask(CameraPresenceProvider provider, BottomNavBinding bottomNavBinding) {
        this.owner = provider;
        this.mode = 1;
    }

    public CameraPresenceTask(CameraPresenceProvider provider, int mode) {
        this.owner = provider;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Iterator it = ((List) owner.cameras).iterator();
                while (it.hasNext()) {
                    owner.onCameraState(((CameraEntry) it.next()).getState());
                }
                return;
            case 1:
                ListUtils.toList((Iterable) owner.cameras).isEmpty();
                return;
            default:
                // Holding owner.lock makes cancel-and-restart one step for any code synchronized
                // on the same lock.
                synchronized (owner.lock) {
                    Future future = owner.refreshFuture;
                    if (future != null) {
                        // cancel(false) stops a refresh that has not started yet, but lets a
                        // running one finish without interruption.
                        future.cancel(false);
                    }
                    DebugFlags.log("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");
                    owner.refreshWithRetries(3, owner.cameras);
                }
                return;
        }
    }
}
