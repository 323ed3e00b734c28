/*
 * Answers one measurement query on the measurement service's owner and sends the value to
 * receiver. Kinds 0 and 1 read keys of the current screen bundle, 2 draws a random id, and 3 reads
 * the stored id from prefs. Any other kind looks up a string resource. A value that is missing is
 * sent as null.
 */
package unnamed;

import android.os.Bundle;

/**
 * Answers one thing measurement knows to the receiver: kind 0 the current screen's class, 1 its
 * name, 2 a new event id, 3 the app instance id, 4 the app's Google app id.
 */
public final class ServiceQueryTask extends MeasurementTask {
    public final BundleResultReceiver receiver;
    public final int kind;

    public ServiceQueryTask(MeasurementClient client, BundleResultReceiver receiver, int kind) {
        super(client, true);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService service = client.measurementService;
        // The service must be set before this task runs.
        Preconditions3.checkNotNull(service);
        ChatActivity hub = service.owner;
        Object value;
        switch (kind) {
            case 0:
            case 1: {
                // No tracer, or no current screen, leaves the value null.
                Bundle screen = hub.tracer == null ? null : hub.tracer.currentScreen(false);
                // Kind 0 reads "_sc", kind 1 reads "_sn".
                value = screen == null ? null : screen.getString(kind == 0 ? "_sc" : "_sn");
                break;
            }
            case 2:
                // A new SecureRandom is made on each call.
                value = new java.security.SecureRandom().nextLong();
                break;
            case 3:
                value = hub.prefs == null ? null : hub.prefs.storedId.get();
                break;
            // Handles kind 4 and any other kind value.
            default: {
                int id = hub.context.getResources().getIdentifier("google_app_id", "string", hub.context.getPackageName());
                // getIdentifier returns 0 when the package has no such resource, so the answer is
                // null.
                value = id == 0 ? null : hub.context.getString(id);
                break;
            }
        }
        receiver.send(BundleResultReceiver.answer(value));
    }
}
