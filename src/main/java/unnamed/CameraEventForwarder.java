/*
 * Receives flow values and forwards camera events to a CxcpSession according to mode. In mode 0,
 * availability and unavailability events are dispatched only when their camera id matches the
 * session request's id; a mismatch fails a check, and any other event is ignored. Every other mode
 * ignores the emitted value and dispatches the shared priorities-changed event.
 */
package unnamed;

public final class CameraEventForwarder implements FlowCollector {
    public final int mode;
    public final CxcpSession session;

    public CameraEventForwarder(CxcpSession session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = mode;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        CxcpSession session = this.session;
        switch (i) {
            case 0:
                // Only mode 0 treats the emitted value as an AppEvent; the cast runs before any
                // type check.
                AppEvent cameraAvailableEventBase = (AppEvent) obj;
                Expected standardRequest = session.request;
                if (cameraAvailableEventBase instanceof CameraAvailableEvent) {
                    // equals is called on the event's id, so this id must be non-null, while the
                    // unavailable branch compares with null-tolerant Intrinsics.areEqual.
                    if (((CameraAvailableEvent) cameraAvailableEventBase).cameraId.equals(standardRequest.cameraId)) {
                        CxcpSession.dispatchEvent(session, cameraAvailableEventBase);
                        return kotlinUnit;
                    }
                    // Checks.fail is reached only for an event about a different camera; null is
                    // returned only if that call returns.
                    Checks.fail("Check failed.");
                } else {
                    if (!(cameraAvailableEventBase instanceof CameraUnavailableEvent)) {
                        return kotlinUnit;
                    }
                    if (Intrinsics.areEqual(((CameraUnavailableEvent) cameraAvailableEventBase).cameraId, standardRequest.cameraId)) {
                        CxcpSession.dispatchEvent(session, cameraAvailableEventBase);
                        return kotlinUnit;
                    }
                    Checks.fail("Check failed.");
                }
                return null;
            default:
                // Any mode other than 0 falls here, regardless of obj.
                CxcpSession.dispatchEvent(session, CameraPrioritiesChangedEvent.INSTANCE);
                return kotlinUnit;
        }
    }
}
