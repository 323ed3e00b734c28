/*
 * Sends controller callbacks to a remote process through a binder. Each method obtains a Parcel,
 * writes the interface token first and then its arguments in a fixed order, and makes a one-way
 * transact with its own transaction code, recycling the parcel in finally. The receiving side must
 * read fields in the same order under the same code, so reordering writes or changing a code
 * breaks the exchange. binder must be set before any call, and asBinder returns it as is.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaControllerProxy implements MediaControllerInterface {
    /**
     * Remote endpoint for every transact. If it is null, each sending method throws
     * NullPointerException.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onEvent(int i, Bundle bundle, Bundle b) {
        // Unlike the other methods, onEvent declares no RemoteException, so the outer try passes
        // any failure to rethrowUnchecked.
        try {
            Bundle empty = Bundle.EMPTY;
            Parcel parcelObtain = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
                parcelObtain.writeInt(i);
                ParcelUtil.writeBundle(parcelObtain, bundle);
                ParcelUtil.writeBundle(parcelObtain, empty);
                // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting, so the reply
                // parcel is null and nothing is read back.
                this.binder.transact(3005, parcelObtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcelObtain.recycle();
            }
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Erasure lets a checked RemoteException leave onEvent without a throws clause. The return
     * type exists only so the call site can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th7) throws T {
        throw (T) th7;
    }

    @Override
    public final void onCapabilities(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(3009, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onDrawConfig(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(3008, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onText(int i, String str, int i2, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            parcelObtain.writeString(str);
            parcelObtain.writeInt(Integer.MAX_VALUE);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(4001, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onSessionParams(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            ParcelUtil.writeBundle(parcelObtain, bundle2);
            this.binder.transact(3013, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onMessage(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(3003, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onResult(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(3002, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onLegacySessionParams(Bundle bundle, int i, boolean z) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // Writes i before the bundle, even though the parameters arrive in the other order.
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            // The boolean goes over the wire as an int after the bundle: 1 for true and 0 for
            // false.
            parcelObtain.writeInt(z ? 1 : 0);
            this.binder.transact(3007, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onConnected(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            ParcelUtil.writeBundle(parcelObtain, bundle);
            this.binder.transact(3001, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void call() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // call takes no arguments and always writes 0 as its leading int.
            parcelObtain.writeInt(0);
            this.binder.transact(3006, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onTransactionUpdate(int i, int i2, int i3) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            parcelObtain.writeInt(i2);
            // Three ints in parameter order, which the receiver must read back in the same order.
            parcelObtain.writeInt(i3);
            this.binder.transact(3018, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onError(int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcelObtain.writeInt(i);
            this.binder.transact(3011, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

}
