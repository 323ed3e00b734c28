package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxy2 implements RemoteService {
    /**
     * Binder, descriptor and code pass straight to the base class.
     */
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
