/*
 * Holds a list together with a start time and a duration in microseconds, plus the end time
 * derived from them.
 */
package unnamed;

import java.util.List;

public final class TimeRange {
    public final ImmutableList2 items;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public TimeRange(long startUs, long durationUs, List list) {
        ImmutableList2 copy = ImmutableList2.copyOf(list);
        this.items = copy;
        this.startUs = startUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time
        if (startUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            // For example, start 1000000 and duration 500000 give end 1500000; if either input is
            // unset, the end is unset too.
            this.endUs = startUs + durationUs;
        } else {
            this.endUs = -9223372036854775807L;
        }
    }
}
