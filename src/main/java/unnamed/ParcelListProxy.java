/*
 * Binder proxy for sending a list to the remote side. sendList writes the list as a typed list
 * into a parcel obtained from BinderProxy2, then hands that parcel to transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ParcelListProxy extends BinderProxy2 implements ListSink {
    @Override // unnamed.ListSink
    public final void sendList(List list) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeTypedList(list);
        transact(parcel);
    }

    public ParcelListProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
