/*
 * Immutable value pairing a transition type name with a duration in microseconds. copy builds a
 * new, equal instance, and equals, hashCode and toString all derive from both fields.
 */
package unnamed;

public final class Transition {
    public final String type;
    public final long durationUs;

    public Transition(long durationUs, String type) {
        this.type = type;
        this.durationUs = durationUs;
    }

    public static Transition copy(Transition transition) {
        String type = transition.type;
        long duration = transition.durationUs;

        return new Transition(duration, type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Transition)) return false;

        Transition that = (Transition) other;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;

        return this.durationUs == that.durationUs;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // Uses the usual 31 multiplier over both fields, so transitions that are equal by type and
        // duration always get the same hash.
        result = result * 31 + Long.hashCode(durationUs);
        return result;
    }

    @Override
    public final String toString() {
        return "Transition(type=" + type + ", durationUs=" + durationUs + ")";
    }
}
