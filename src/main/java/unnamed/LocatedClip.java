/*
 * Value object pairing a clip with its track and its index there. Equality, hash and string form
 * use all three fields.
 */
package unnamed;

/** 타임라인의 특정 클립과 그 위치 (track/index). */
public final class LocatedClip {
    public final Track track;
    public final Clip clip;
    public final int index;

    public LocatedClip(Track track, Clip clip, int index) {
        this.track = track;
        this.clip = clip;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocatedClip) {
                LocatedClip that = (LocatedClip) other;
                // track.equals is called directly, so track must be non-null. clip goes through
                // Intrinsics.areEqual, which accepts null on either side.
                return this.track.equals(that.track)
                        && Intrinsics.areEqual(this.clip, that.clip)
                        && this.index == that.index;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (track * 31 + clip) * 31 + index. Unlike equals, this calls clip.hashCode()
        // directly, so hashing needs a non-null clip.
        int i = this.track.hashCode() * 31;
        return Integer.hashCode(this.index)
                + ((this.clip.hashCode() + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Located(track=");
        sb.append(this.track);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(")");
        return sb.toString();
    }
}
