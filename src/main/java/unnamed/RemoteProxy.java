/*
 * Client-side proxy that wraps an IBinder and runs synchronous transactions on it, returning the
 * reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    // Sends the call and returns the reply; the request parcel is always recycled.
    public final Parcel transactRemote(Parcel data, int transactionId) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(transactionId, data, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply; on
            // success the caller owns the returned reply and must recycle it.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
