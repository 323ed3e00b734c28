/*
 * Records where a clip sat: its track id, its span on the timeline and the part of its source it
 * played, all in microseconds. Equality and hash cover all five fields, so two ranges match only
 * when every field agrees.
 */
package unnamed;

/** Where a clip sat: its track, its span on the timeline and the part of its source it played. */
public final class ClipRange {
    public final String trackId;
    public final long startUs;
    public final long endUs;
    public final long sourceInUs;
    public final long sourceOutUs;

    public ClipRange(String trackId, long startUs, long endUs, long sourceInUs, long sourceOutUs) {
        this.trackId = trackId;
        this.startUs = startUs;
        this.endUs = endUs;
        this.sourceInUs = sourceInUs;
        this.sourceOutUs = sourceOutUs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClipRange)) {
            return false;
        }
        ClipRange r = (ClipRange) o;
        // trackId is compared with equals, so it must be non-null here; a null trackId throws a
        // NullPointerException.
        return trackId.equals(r.trackId) && startUs == r.startUs && endUs == r.endUs && sourceInUs == r.sourceInUs
                && sourceOutUs == r.sourceOutUs;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(trackId, startUs, endUs, sourceInUs, sourceOutUs);
    }
}
