/*
 * Client-side binder proxy for a remote service. Each method takes a parcel from obtainData,
 * writes any arguments, and sends it with a fixed transaction code. Calls with no arguments that
 * return an int share readInt. Every reply parcel is recycled in a finally block, even when
 * reading it throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceBinderProxy extends BinderProxy2 implements RemoteService {
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    // Same transaction codes as MediaSessionProxy (IMediaSession).

    @Override
    public final LegacyPlaybackState getStatus() {
        Parcel reply = transactWithReply(obtainData(), 28);
        try {
            // The leading int flags whether a state follows: zero returns null, anything else
            // reads the state from the rest of the reply.
            return reply.readInt() != 0 ? LegacyPlaybackState.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public final boolean isEnabled() {
        return readInt(45) != 0;
    }

    @Override
    public final int getIndex() {
        return readInt(47);
    }

    @Override
    public final int getCount() {
        return readInt(37);
    }

    @Override
    public final void registerCallback(MediaControllerCallbackBinder listener) {
        Parcel data = obtainData();
        data.writeStrongBinder(listener.asBinder());
        // The listener's binder is sent so the service can call back; unregisterCallback sends the
        // same binder under another code.
        transactVoid(data, 3);
    }

    @Override
    public final void unregisterCallback(MediaControllerCallbackBinder listener) {
        Parcel data = obtainData();
        data.writeStrongBinder(listener.asBinder());
        transactVoid(data, 4);
    }

    /** Sends a call with no arguments and reads back one int. */
    private int readInt(int code) {
        Parcel reply = transactWithReply(obtainData(), code);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }
}
