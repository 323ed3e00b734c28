/*
 * Immutable value object holding a start, an end and a speed, copied from a SegmentBuilder. equals
 * compares all three fields, and hashCode combines the same three.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackSegment {
    public final float speed;
    public final long endUs;
    public final long startUs;

    public PlaybackSegment(SegmentBuilder builder) {
        this.startUs = builder.startUs;
        this.speed = builder.speed;
        this.endUs = builder.endUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlaybackSegment)) {
            return false;
        }
        PlaybackSegment segment = (PlaybackSegment) other;
        return startUs == segment.startUs
                && speed == segment.speed
                && endUs == segment.endUs;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(startUs, speed, endUs);
    }
}
