package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** The binder side of a media controller callback: the object a session proxy sends as the callback. */
public class CallbackStub extends Binder implements MediaControllerCallbackBinder {
    public CallbackStub() {
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
