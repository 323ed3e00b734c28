package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for the IEventHandlerProxy interface.
 */
public final class EventHandlerProxy extends BinderProxy2 {
    public EventHandlerProxy(IBinder binder) {
        // This interface descriptor is passed on to BinderProxy2 for every call.
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 3);
    }
}
