package unnamed;

import android.os.IInterface;

/** A remote service reached through a binder proxy; callers use no calls of it yet. */
public interface IRemoteService extends IInterface {
}
