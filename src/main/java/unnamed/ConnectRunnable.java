/*
 * Registers a client's connection with a media service when run. It drops any record kept under
 * the client's binder and builds a DeathWatcher for the caller. Data from a matching waiting entry
 * is reused when this request has no package or no positive flags. The watcher is stored under the
 * binder in the service's connections map and then linked to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;

public final class ConnectRunnable implements Runnable {
    public final TypedDelegate serviceHolder;
    public final ClientCallback client;
    public final int uid;
    public final String pkg;
    public final int flags;

    public ConnectRunnable(TypedDelegate serviceHolder, ClientCallback client, int uid, String pkg, int flags, Bundle bundle) {
        this.serviceHolder = serviceHolder;
        this.client = client;
        this.uid = uid;
        this.pkg = pkg;
        this.flags = flags;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ClientCallback clientConnection = this.client;
        IBinder binder = ((Messenger) clientConnection.messenger).getBinder();
        TypedDelegate holder = this.serviceHolder;
        ((MediaService) holder.target).connections.remove(binder);
        MediaService mediaService = (MediaService) holder.target;
        Iterator iterator = mediaService.waiting.iterator();
        DeathWatcher deathWatcher;
        // Scans waiting for the first entry whose pid equals this uid; that entry is removed from
        // waiting whether or not it is reused, and the scan stops there.
        while (true) {
            boolean hasNext = iterator.hasNext();
            deathWatcher = null;
            if (!hasNext) {
                break;
            }
            DeathWatcher next = (DeathWatcher) iterator.next();
            if (next.pid != this.uid) {
                continue;
            }
            // a waiting entry for the same id is reused when this request lacks its own data
            if (TextUtils.isEmpty(this.pkg) || this.flags <= 0) {
                deathWatcher = new DeathWatcher(mediaService, next.tag, next.uid, next.pid, clientConnection);
            }
            iterator.remove();
            break;
        }
        // Still null when no waiting entry matched, or when one matched but this request had both
        // a non-empty pkg and positive flags.
        if (deathWatcher == null) {
            deathWatcher = new DeathWatcher(mediaService, this.pkg, this.flags, this.uid, clientConnection);
        }
        mediaService.connections.put(binder, deathWatcher);
        try {
            // If the binder is already dead, linkToDeath throws RemoteException; only a warning is
            // logged and the watcher stays in connections.
            binder.linkToDeath(deathWatcher, 0);
            return;
        } catch (RemoteException e) {
            LogUtil.warn("MBServiceCompat", "IBinder is already dead.");
            return;
        }
    }
}
