package unnamed;

import java.util.ArrayList;

/**
 * Keyframes for one property name.
 */
public final class KeyframeTrack {
    public final String property;
    public final ArrayList<Keyframe> keys;

    /**
     * Starts with an empty list that later code can add to.
     */
    public KeyframeTrack(String property) {
        this(property, new ArrayList());
    }

    /**
     * The list is stored as given, so changes to it change equals and hashCode.
     */
    public KeyframeTrack(String property, ArrayList keys) {
        this.property = property;
        this.keys = keys;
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
        // property must not be null here, since hashCode dereferences it.
        return this.keys.hashCode() + this.property.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "KeyframeTrack(property=" + this.property + ", keys=" + this.keys + ")";
    }
}
