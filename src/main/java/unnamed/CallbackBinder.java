package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Local binder handed to a remote service, which calls back through it: transaction 1 carries an
 * event (type, then a bundle payload), transaction 2 says the call finished.
 */
public final class CallbackBinder extends Binder {
    public final ProgressListener listener;

    public CallbackBinder(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            int type = data.readInt();
            Bundle payload = data.readBundle(getClass().getClassLoader());
            listener.onEvent(type, payload);
            return true;
        }
        if (code == IBinder.FIRST_CALL_TRANSACTION + 1) {
            listener.onFinished();
            return true;
        }
        return false;
    }
}
