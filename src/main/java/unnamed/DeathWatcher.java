/*
 * Holds one client's tag, uid and pid, also as a RemoteUserInfo, with its callback and
 * registrations for MediaService, and reacts when that client's binder dies.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaSessionManager;

import java.util.HashMap;

public final class DeathWatcher implements IBinder.DeathRecipient {

    public final MediaSessionManager.RemoteUserInfo client;
    public final ClientCallback callback;
    public final String tag;
    public final int uid;
    public final int pid;
    public final MediaService service;
    public final HashMap registrations;


    @Override
    public final void binderDied() {
        // Runs on a binder thread; posting task 22 with this watcher moves the handling onto the
        // service's handler thread.
        service.handler.post(new TaskRunnable2(22, DeathWatcher.this));
    }

    public DeathWatcher(final MediaService controller, final String tag, final int uid, final int pid, final ClientCallback callback) {
        super();
        this.service = controller;
        this.registrations = new HashMap();
        this.tag = tag;
        this.uid = uid;
        this.pid = pid;
        this.client = new MediaSessionManager.RemoteUserInfo(tag, pid, uid);
        this.callback = callback;
    }
}
