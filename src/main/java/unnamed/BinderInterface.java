package unnamed;

import android.os.IInterface;

/** A remote service interface: a connection is any object that can hand out its binder. */
public interface BinderInterface extends IInterface {
}
