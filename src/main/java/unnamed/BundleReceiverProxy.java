/*
 * Forwards a Bundle to a remote IBundleReceiver binder: onResult writes the bundle into a parcel
 * from obtainData and passes it to transact with code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderProxy2 implements ResultCallback3 {
    public BundleReceiverProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 3);
    }

    @Override
    public final void onResult(Bundle result) {
        Parcel _data = obtainData();
        ParcelHelper.writeBundle(_data, result);
        transact(_data, 1);
    }
}
