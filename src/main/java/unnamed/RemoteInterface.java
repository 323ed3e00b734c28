package unnamed;

import android.os.IInterface;

/** The interface a remote service and its local proxy share. */
public interface RemoteInterface extends IInterface {
}
