/*
 * Concrete BinderProxy2 that passes the binder, type and version to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BinderProxy2 {
    public  RemoteServiceProxy2(IBinder binder, String type, int serializeVersion) {
        super(binder, type, serializeVersion);
    }
}
