/*
 * Tells ServiceClientBase how to reach the measurement service: the interface descriptor, the
 * start action and how to turn a binder into a usable interface. asInterface returns null for a
 * null binder. It returns the local MeasurementServiceApi when the binder lives in this process
 * under the same descriptor, and otherwise a MeasurementServiceProxy that forwards calls across
 * the binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends ServiceClientBase {
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Must use the same descriptor string as getServiceDescriptor, or a local implementation
        // would not be found.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementServiceApi) {
            return (MeasurementServiceApi) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    public MeasurementServiceClient(Context context, Looper looper, ClientConfig config, AvailabilityChecker availability, int i, PlaybackCallback callback, ResultListener listener, String str) {
        super(context, looper, config, availability, i, callback, listener, str);
    }
}
