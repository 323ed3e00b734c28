/*
 * Immutable pair of a time in microseconds and a position, compared by value. ZERO is the shared
 * origin.
 */
package unnamed;

public final class TimePosition {
    public static final TimePosition ZERO = new TimePosition(0, 0);
    public final long position;
    public final long timeUs;

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this exact-class check accepts only TimePosition instances.
        if (obj != null && TimePosition.class == obj.getClass()) {
            TimePosition timePosition = (TimePosition) obj;
            if (this.timeUs == timePosition.timeUs && this.position == timePosition.position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeUs = this.timeUs;
        long position = this.position;
        // Each long is cut to its low 32 bits before combining. For example, timeUs 2 and position
        // 5 give 2*31+5 = 67, and values that differ only in their high bits collide.
        return (((int) timeUs) * 31) + ((int) position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return StringHelpers.appendIntAndString(sb, this.position, "]");
    }
}
