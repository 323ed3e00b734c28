/*
 * Animates one named property over time: a track pairs a property name with a list of Keyframe
 * entries, and the static valueAt samples it at a timeline time, falling back to a base value when
 * there is nothing to sample. Equality and hashing cover the name and the key list.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyframeTrack {
    public final String property;
    public final ArrayList<Keyframe> keys;

    public KeyframeTrack(String property) {
        // A new track starts with its own empty, mutable key list.
        this(property, new ArrayList());
    }

    public KeyframeTrack(String property, ArrayList keys) {
        this.property = property;
        this.keys = keys;
    }

    /**
     * The track's value at timeUs on the timeline (keys are timed from clipStartUs): base with no
     * track or keys, the first or last key's value outside them, else eased from one key to the
     * next by the earlier key's interpolation.
     */
    public static float valueAt(KeyframeTrack track, long timeUs, long clipStartUs, float base) {
        if (track == null || track.keys.isEmpty()) {
            return base;
        }
        // Keys store times relative to the clip start, so the timeline time is shifted before any
        // comparison.
        long t = timeUs - clipStartUs;
        Keyframe first = track.keys.get(0);
        if (t <= first.timeUs) {
            return first.value;
        }
        // Scans pairs in list order and stops at the first pair whose later key is at or after t,
        // so keys must be sorted by timeUs.
        for (int i = 1; i < track.keys.size(); i++) {
            Keyframe a = track.keys.get(i - 1);
            Keyframe b = track.keys.get(i);
            if (t <= b.timeUs) {
                // Equal key times give p = 1 instead of dividing by zero. Example: keys at 0
                // (value 0) and 1000 (value 10), t = 250 gives p = 0.25; linear returns 2.5,
                // EASE_IN 0.625, EASE_IN_OUT 1.5625.
                float p = b.timeUs == a.timeUs ? 1.0f : (float) (t - a.timeUs) / (float) (b.timeUs - a.timeUs);
                float f;
                switch (a.interp) {
                    case HOLD:
                        // HOLD keeps the earlier value even when t equals the later key's time.
                        f = 0.0f;
                        break;
                    case EASE_IN:
                        f = p * p;
                        break;
                    case EASE_OUT:
                        f = 1.0f - (1.0f - p) * (1.0f - p);
                        break;
                    case EASE_IN_OUT:
                    case CUSTOM:
                        f = p * p * (3.0f - 2.0f * p);
                        break;
                    default:
                        f = p;
                        break;
                }
                return a.value + (b.value - a.value) * f;
            }
        }
        return track.keys.get(track.keys.size() - 1).value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyframeTrack)) {
            return false;
        }
        KeyframeTrack other = (KeyframeTrack)object;
        if (!Intrinsics.areEqual(this.property, other.property)) {
            return false;
        }
        return Intrinsics.areEqual(this.keys, other.keys);
    }

    @Override
    public final int hashCode() {
        return this.keys.hashCode() + this.property.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "KeyframeTrack(property=" + this.property + ", keys=" + this.keys + ")";
    }
}
