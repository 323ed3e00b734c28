/*
 * Holds one timeline marker and gives it value semantics, with equals, hashCode and toString each
 * covering all five fields.
 */
package unnamed;

public final class BeatMarker {
    public final String id;
    /**
     * The only non-final field; changing it while the marker sits in a hash-based collection
     * changes its hash code and can make it impossible to find.
     */
    public long timeUs;
    public final String label;
    public final String colorHex;
    public final boolean beat;

    public BeatMarker(String id, long timeUs, String label, String colorHex, boolean beat) {
        this.id = id;
        this.timeUs = timeUs;
        this.label = label;
        this.colorHex = colorHex;
        this.beat = beat;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BeatMarker)) {
            return false;
        }
        BeatMarker marker = (BeatMarker) object;
        // id is compared with equals directly, so it must be non-null, while label and colorHex go
        // through a null-tolerant comparison.
        if (!this.id.equals(marker.id)) {
            return false;
        }
        if (this.timeUs != marker.timeUs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, marker.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, marker.colorHex)) {
            return false;
        }
        return this.beat == marker.beat;
    }

    public final int hashCode() {
        // Folds id, timeUs, label and colorHex in order with multiplier 31, then adds the boolean
        // hash last without multiplying.
        int n = StringHelpers.combineStringHash(DrawableFactory.hashStep(this.id.hashCode() * 31, 31, this.timeUs), this.label, 31);
        n = StringHelpers.combineStringHash(n, this.colorHex, 31);
        return Boolean.hashCode(this.beat) + n;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Marker(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", timeUs=");
        stringBuilder.append(this.timeUs);
        // The result has the shape Marker(id=..., timeUs=..., label=..., colorHex=..., beat=...).
        Registry.appendFields(stringBuilder, ", label=", this.label, ", colorHex=", this.colorHex);
        stringBuilder.append(", beat=");
        stringBuilder.append(this.beat);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
