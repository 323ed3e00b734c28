/*
 * Immutable preset that pairs an id and name with a filter id, an intensity and an Adjustments
 * value, with value equality over all five fields.
 */
package unnamed;

/**
 * Editor template model (predefined settings).
 */
public final class EditorTemplate {

    public final String id;

    public final String name;

    public final String filterId;

    public final float intensity;

    public final Adjustments adjust;

    
    public EditorTemplate(String id, String name, String filterId, float intensity, Adjustments adjust) {
        this.id = id;
        this.name = name;
        this.filterId = filterId;
        this.intensity = intensity;
        this.adjust = adjust;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorTemplate)) {
            return false;
        }
        EditorTemplate otherTemplate = (EditorTemplate) other;
        // Every field is dereferenced directly, so all object fields are expected to be non-null.
        if (this.id.equals(otherTemplate.id)) {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with a hash built from the float.
            if (this.name.equals(otherTemplate.name) && this.filterId.equals(otherTemplate.filterId) && Float.compare(this.intensity, otherTemplate.intensity) == 0 && this.adjust.equals(otherTemplate.adjust)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds id, name, filterId and intensity with a 31 multiplier in that order, then adds
        // adjust's hash without multiplying it.
        return this.adjust.hashCode() + Registry.mixHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.id.hashCode() * 31, this.name, 31), this.filterId, 31), this.intensity, 31);
    }

    public final String toString() {
        // Gives text such as "EditorTemplate(id=a, name=b, filterId=c, intensity=0.5,
        // adjust=...)".
        StringBuilder sb = StringHelpers.buildFiveStrings("EditorTemplate(id=", this.id, ", name=", this.name, ", filterId=");
        sb.append(this.filterId);
        sb.append(", intensity=");
        sb.append(this.intensity);
        sb.append(", adjust=");
        sb.append(this.adjust);
        sb.append(")");
        return sb.toString();
    }
}
