package unnamed;

import android.os.IBinder;

/** The account accessor of a binder in another process, reached through the binder. */
public final class BinderProxy extends BinderProxy2 implements AccountAccessor {
    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
