/*
 * Filters the measurement service's conditional user properties by name and origin, where a null
 * filter matches any property, then removes the matches (kind 0) or sends copies of them to the
 * receiver held in argument.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Conditional user properties named name (all when null) set from origin: kind 0 clears them,
 * kind 1 answers them (copies) to the receiver.
 */
public final class PropertyTask extends MeasurementTask {
    public final String name;
    public final String origin;
    public final Object argument;
    public final int kind;

    public PropertyTask(MeasurementClient client, String name, String origin, Object argument, int kind) {
        super(client, true);
        this.name = name;
        this.origin = origin;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService service = client.measurementService;
        Preconditions3.checkNotNull(service);
        ArrayList<Bundle> matching = new ArrayList<>();
        // Matching and removal happen under the same lock on the list, so kind 0 removes exactly
        // the bundles it matched.
        synchronized (service.conditionalProperties) {
            for (Bundle property : service.conditionalProperties) {
                if ((name == null || name.equals(property.getString("name")))
                        && (origin == null || origin.equals(property.getString("origin")))) {
                    matching.add(property);
                }
            }
            if (kind == 0) {
                service.conditionalProperties.removeAll(matching);
                return;
            }
        }
        // Each match is copied into a new Bundle outside the lock; for any kind but 0, argument
        // must be a BundleResultReceiver or the cast fails.
        ArrayList<Bundle> copies = new ArrayList<>();
        for (Bundle property : matching) {
            copies.add(new Bundle(property));
        }
        ((BundleResultReceiver) argument).send(BundleResultReceiver.answer(copies));
    }
}
