/*
 * Binder client proxy: sendGift writes the callback binder into a parcel from obtainData and sends
 * it through transact; the binder and package are passed to the base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteGiftProxy extends BinderProxy2 implements BatchCallback {
    @Override
    public final void sendGift(CallbackBinder manager) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, manager);
        transact(data);
    }

    public RemoteGiftProxy(IBinder serviceBinder, String pkg, int rootViewGroup) {
        super(serviceBinder, pkg, rootViewGroup);
    }
}
