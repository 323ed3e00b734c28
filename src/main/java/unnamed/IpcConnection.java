package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

/**
 * The messenger connection of MessengerIpcClient kind 0 to the Play services service that
 * answers registration requests. That service is found through the package manager; where the
 * device has none, the connection fails and every request it takes fails with
 * SERVICE_NOT_AVAILABLE. A failed connection refuses further requests, so the client opens a
 * new one.
 */
public final class IpcConnection {
    public final MessengerIpcClient client;
    public boolean failed;

    public IpcConnection(MessengerIpcClient client) {
        this.client = client;
    }

    public synchronized boolean send(ServiceRequest request) {
        if (this.failed) {
            return false;
        }
        Context context = (Context) this.client.primary;
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        if (context == null || context.getPackageManager().resolveService(intent, 0) == null) {
            this.failed = true;
        }
        // No messenger protocol is spoken here: a request is answered only by failing it.
        request.taskSource.task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return true;
    }
}
