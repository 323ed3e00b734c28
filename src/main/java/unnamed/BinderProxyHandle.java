/*
 * Binder proxy that hands its binder, interface name and code straight to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxyHandle extends BinderProxy2 {
    public BinderProxyHandle(IBinder impl, String iface, int secretCode) {
        super(impl, iface, secretCode);
    }
}
