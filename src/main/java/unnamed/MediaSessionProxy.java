/*
 * The client side of a Binder interface for a remote media session. Every call obtains request and
 * reply parcels, writes the interface token and transacts with a fixed code on remote. It then
 * reads the exception header and the result, and recycles both parcels in a finally block. remote
 * is not set by any constructor, so it must be assigned before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaSessionProxy implements RemoteService {
    /**
     * The Binder of the remote session; asBinder returns it as is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final LegacyPlaybackState getStatus() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        LegacyPlaybackState statusInfo2;
        try {
            // The token lets the receiving side check that the request is meant for this interface
            // before it handles the code.
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(28, data, reply, 0)) {
                int fallback = SessionDefaults.transactFallback;
            }
            // readException throws any exception the remote side wrote. It must come before the
            // results are read, because the reply starts with that header.
            reply.readException();
            // A nonzero marker means a LegacyPlaybackState follows in the reply; zero gives null.
            if (reply.readInt() != 0) {
                statusInfo2 = LegacyPlaybackState.CREATOR.createFromParcel(reply);
            } else {
                statusInfo2 = null;
            }
            return statusInfo2;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            boolean z = false;
            if (!this.remote.transact(45, data, reply, 0)) {
                int fallback = SessionDefaults.transactFallback;
            }
            reply.readException();
            // Booleans travel as ints, so any nonzero value gives true.
            if (reply.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(47, data, reply, 0)) {
                int fallback = SessionDefaults.transactFallback;
            }
            reply.readException();
            // The raw int from the reply is returned unchanged.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(37, data, reply, 0)) {
                int fallback = SessionDefaults.transactFallback;
            }
            reply.readException();
            // The reply has the same layout as in getIndex: the exception header, then one int.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Unlike the other calls, this one declares no RemoteException, so any Throwable,
     * RemoteException included, is rethrown unchecked through sneakyThrow.
     */
    @Override
    public final void registerCallback(MediaControllerCallbackBinder callback) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                // The callback must be a CallbackStub. Any other MediaControllerCallbackBinder throws
                // ClassCastException, and the parcels are still recycled.
                data.writeStrongBinder((CallbackStub) callback);
                if (!this.remote.transact(3, data, reply, 0)) {
                    int fallback = SessionDefaults.transactFallback;
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void unregisterCallback(MediaControllerCallbackBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The same cast as in registerCallback applies here, so only a CallbackStub can be
            // passed.
            data.writeStrongBinder((CallbackStub) callback);
            if (!this.remote.transact(4, data, reply, 0)) {
                int fallback = SessionDefaults.transactFallback;
            }
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception the interface method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
