package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** The callback a legacy controller registers on the session's extra binder; events go to callback. */
public final class ExtraCallback implements MediaControllerCallbackBinder {
    public final ControllerCallbackHandler callback;
    private final Binder binder = new Binder();

    public ExtraCallback(ControllerCallbackHandler callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
