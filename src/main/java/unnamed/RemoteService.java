/*
 * Binder interface that reads a remote count, index, status and enabled state, and registers or
 * unregisters controller callbacks. Every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    int getCount() throws RemoteException;

    int getIndex() throws RemoteException;

    LegacyPlaybackState getStatus() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void registerCallback(MediaControllerCallbackBinder listener) throws RemoteException;

    void unregisterCallback(MediaControllerCallbackBinder listener) throws RemoteException;
}
