package unnamed;

import android.os.RemoteException;

/** A command of a controller, run once it is allowed. */
public interface ControllerTask {
    void run(ControllerInfo controller) throws RemoteException;
}
