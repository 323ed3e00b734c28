/*
 * Immutable navigation state holding the latest event. Two states are equal when they have the
 * exact same class and equal events, and toString always reports direction -1.
 */
package unnamed;

public final class InProgressState extends NavigationEventState {
    public final NavigationEvent latestEvent;

    public InProgressState(NavigationEvent latestEvent) {
        // A null event is rejected with a NullPointerException from throw null.
        if (latestEvent != null) {
            this.latestEvent = latestEvent;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class<?> class1 = object.getClass();
                if (InProgressState.class == class1) {
                    InProgressState inProgressState = (InProgressState) object;
                    if (Intrinsics.areEqual(latestEvent, inProgressState.latestEvent)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the event's hash minus 31. Equal states have equal events and so share a
        // hash.
        return latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + latestEvent + ", direction=" + -1 + ")";
    }
}
