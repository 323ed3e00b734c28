/*
 * Runnable that runs one of two FirebaseMessaging jobs, chosen by kind. Kind 0 calls g(0L) when
 * its two checks pass and flag i is unset. Any other kind initialises the notification proxy, then
 * on Android Q and later sends the f() value under "proxy_retention" through a messenger IPC
 * request when the saved preference is missing or differs. It ends by calling e() when f() is
 * true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FirebaseTokenRunnable implements Runnable {

    public final FirebaseMessaging messaging;
    public final int kind;

    public FirebaseTokenRunnable(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Token refresh trigger.
                if (messaging.e.h() && messaging.h(messaging.d())) {
                    // i is read inside the lock on messaging, so the test and the call to g happen
                    // under one lock.
                    synchronized (messaging) {
                        if (!messaging.i) {
                            messaging.g(0L);
                        }
                    }
                }
                return;
            default:
                // Notification-proxy setup and proxy retention sync.
                Context context = messaging.b;
                NotificationProxyInit.initializeNotificationProxy(context);
                AudioEffectStore store = messaging.c;
                boolean retain = messaging.f();
                // The retention sync runs only on API level 29 (Q) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SharedPreferences prefs = PreferencesProvider.getPreferences(context);
                    // A request is made only when no value is saved yet or the saved value differs
                    // from the current one, so repeated runs with an unchanged value send nothing.
                    if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != retain) {
                        Task task;
                        ServiceClient client = (ServiceClient) store.serviceClient;
                        int version = client.metadata.getGmsVersionCode();
                        int requiredVersion = 241100000;
                        // Below the required GMS version code, no IPC is attempted; the task is
                        // instead built from an IOException.
                        if (version >= requiredVersion) {
                            Bundle args = new Bundle();
                            args.putBoolean("proxy_retention", retain);

                            MessengerIpcClient ipcClient = MessengerIpcClient.getInstance(client.context);
                            // The counter is read and incremented under the client's lock, so two
                            // concurrent requests never take the same value; the value read
                            // becomes the request's first argument.
                            synchronized (ipcClient) {
                                version = ipcClient.value;
                                ipcClient.value = version + 1;
                            }

                            int type = 4;
                            ServiceRequest request = new ServiceRequest(version, type, args, 0);
                            task = ipcClient.enqueue(request);
                        } else {
                            task = TaskUtils.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.addOnSuccessListener(new DirectExecutor(1), new FailureListener(3, context, retain));
                    }
                }
                if (messaging.f()) {
                    messaging.e();
                }
                return;
        }
    }
}
