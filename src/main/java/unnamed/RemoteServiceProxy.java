/*
 * Passes its binder, string and int to BinderProxy2 unchanged and adds no members.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxy2 implements IRemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
